/*
 * Caches one grid cell's thumbnail, check icon and size label; ImageAdapter assigns them right
 * after inflating the cell.
 */
package app.calbefen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView checkIcon;
    public TextView sizeText;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

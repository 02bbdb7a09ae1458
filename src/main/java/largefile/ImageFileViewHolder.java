/*
 * Holds one image tile's views, the picture, its size label and the selection checkbox, assigned
 * by ImageFileAdapter after construction.
 */
package largefile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public  final class ImageFileViewHolder extends RecyclerView.ViewHolder {
         public ImageView background;
        // 大小
         public TextView sizeText;
         public CheckBox selectBox;

         public ImageFileViewHolder(View view) {
        super(view);
    }
}

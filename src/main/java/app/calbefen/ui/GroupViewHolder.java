/*
 * Holds the number label and nested image RecyclerView of one group row; GroupAdapter fills both
 * after inflating.
 */
package app.calbefen.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText;
    public RecyclerView imageList;

    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

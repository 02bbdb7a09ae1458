/*
 * Holds the views of one category row: clickable header, expand icon, name, size label and nested
 * file list, all assigned by CategoryAdapter after construction.
 */
package largefile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder类
 public  final class CategoryViewHolder extends RecyclerView.ViewHolder {
         public RelativeLayout header;
         public ImageView expandIcon;
         public TextView name;
         public TextView sizeText;
         public RecyclerView filesList;

         public CategoryViewHolder(View view) {
        super(view);
    }
}

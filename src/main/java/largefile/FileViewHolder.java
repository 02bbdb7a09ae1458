/*
 * Holds the icon, name, size-and-date line and checkbox of one file row; LargeFileAdapter assigns
 * every field after constructing it.
 */
package largefile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder类
 public  final class FileViewHolder extends RecyclerView.ViewHolder {
         public ImageView icon;
         public TextView name;
         public TextView info;
         public CheckBox selectBox;

         public FileViewHolder(View view) {
        super(view);
    }
}

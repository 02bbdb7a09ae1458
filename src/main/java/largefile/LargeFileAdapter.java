/*
 * Binds a category's files as list rows showing a type icon, name, size and date, and a selection
 * checkbox. Row and checkbox clicks go to an ItemClickListener of kind 0, which updates the file
 * and calls listener; the "checkboxStateChanged" payload it sends back refreshes just the
 * checkbox.
 */
package largefile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import java.util.List;

 public  final class LargeFileAdapter extends RecyclerView.Adapter {
    public Context context;
    public List files;
    public AdapterCallback listener;

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        this.bindItem(fileHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(this.context, R.layout.item_large_file, null);
        FileViewHolder holder = new FileViewHolder(view);
        holder.icon = view.findViewById(R.id.iv_file_icon);
        holder.name = view.findViewById(R.id.tv_file_name);
        holder.info = view.findViewById(R.id.tv_file_info);
        holder.selectBox = view.findViewById(R.id.cb_select);
        return holder;
    }


    public final void bindItem(FileViewHolder holder, int position) {
        LargeFile file = (LargeFile) this.files.get(position);
        int iconRes;
        // IMAGE, VIDEO and AUDIO each get their own drawable; every other type falls back to the
        // document icon.
        switch (file.type) {
            case IMAGE:
                iconRes = R.drawable.large_pic_default;
                break;
            case VIDEO:
                iconRes = R.drawable.large_video;
                break;
            case AUDIO:
                iconRes = R.drawable.large_music;
                break;
            default:
                iconRes = R.drawable.large_doc;
                break;
        }
        holder.icon.setImageResource(iconRes);
        holder.name.setText(file.name);
        holder.info.setText(file.getFormattedSize() + " " + file.getFormattedDate());
        holder.selectBox.setChecked(file.isSelected);
        // A fresh listener each bind captures this holder and position, replacing the one left by
        // a previous item on a recycled view.
        ItemClickListener clickListener = new ItemClickListener(this, position, holder, 0);
        holder.itemView.setOnClickListener(clickListener);
        holder.selectBox.setOnClickListener(clickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        // A full bind happens for an empty payload list or payloads without
        // "checkboxStateChanged"; otherwise only the checkbox is reset from the model.
        if (!payloads.isEmpty() && payloads.contains("checkboxStateChanged")) {
            LargeFile file = (LargeFile) this.files.get(position);
            fileHolder.selectBox.setChecked(file.isSelected);
        } else {
            this.bindItem(fileHolder, position);
        }

    }
}

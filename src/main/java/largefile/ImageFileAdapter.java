/*
 * Binds a category's image files as grid tiles, each loading its picture with Glide and showing
 * the file size and a selection checkbox. Clicks on a tile or its checkbox go to an
 * ItemClickListener of kind 2, which updates the file's isSelected and calls listener; the
 * "checkboxStateChanged" payload it sends back refreshes only the checkbox, leaving the image
 * untouched.
 */
package largefile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;


 public  final class ImageFileAdapter extends RecyclerView.Adapter {
    public Context context;
    public List files;
    public AdapterCallback listener;

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageFileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(this.context, R.layout.item_image_file, null);
        ImageFileViewHolder holder = new ImageFileViewHolder(view);
        holder.background = view.findViewById(R.id.iv_image_background);
        holder.sizeText = view.findViewById(R.id.tv_file_size);
        holder.selectBox = view.findViewById(R.id.cb_select);
        return holder;
    }

    public final void bindItem(ImageFileViewHolder holder, int position) {
        LargeFile file = (LargeFile) this.files.get(position);

        // The path is loaded as a Uri with a placeholder while pending and an error drawable on
        // failure; an exception thrown while building the request shows the default picture
        // instead.
        try {
            Uri uri = Uri.parse(file.path);
            RequestBuilder<Drawable> request = Glide.with(this.context).as(Drawable.class);
            RequestBuilder<Drawable> options = request.load(uri)
                    .placeholder(R.drawable.large_pic_default).error(R.drawable.ic_file_image);
            options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.background);
        } catch (Exception e) {
            holder.background.setImageResource(R.drawable.large_pic_default);
        }

        holder.sizeText.setText(file.getFormattedSize());
        holder.selectBox.setChecked(file.isSelected);
        holder.itemView.setOnClickListener(null);
        holder.selectBox.setOnClickListener(null);
        // The listener captures the position at bind time; ItemClickListener range-checks it
        // before use.
        ItemClickListener clickListener = new ItemClickListener(this, position, holder, 2);
        holder.itemView.setOnClickListener(clickListener);
        holder.selectBox.setOnClickListener(clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ImageFileViewHolder imageHolder = (ImageFileViewHolder) holder;
        // Only a payload list holding "checkboxStateChanged" takes the short path; an empty list
        // or any other payload does a full bind, reloading the image.
        if (!payloads.isEmpty() && payloads.contains("checkboxStateChanged")) {
            LargeFile file = (LargeFile) this.files.get(position);
            imageHolder.selectBox.setChecked(file.isSelected);
        } else {
            this.bindItem(imageHolder, position);
        }

    }
}

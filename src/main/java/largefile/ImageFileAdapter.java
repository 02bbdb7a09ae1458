package largefile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;
import com.bumptech.glide.o_2;

import java.util.List;

import l1.p_2;

import s1.m_2;
import s1.n_2;

 /**
  * Grid tiles for the image category. It shares the category's file list and its LargeFile
  * objects.
  */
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
        View view = View.inflate(this.context, R.layout.item_image_file, (ViewGroup) null);
        ImageFileViewHolder holder = new ImageFileViewHolder(view);
        holder.background = (ImageView) view.findViewById(R.id.iv_image_background);
        holder.sizeText = (TextView) view.findViewById(R.id.tv_file_size);
        holder.selectBox = (CheckBox) view.findViewById(R.id.cb_select);
        return holder;
    }

    public final void bindItem(ImageFileViewHolder holder, int position) {
        LargeFile file = (LargeFile) this.files.get(position);

        // The path is loaded as a Uri through Glide. The android.resource scheme takes an extra
        // step on the request.
        try {
            Uri uri = Uri.parse(file.path);
            o_2 request = com.bumptech.glide.b_2.e(this.context).a(Drawable.class);
            o_2 loaded = request.C(uri);
            z1.a_2 options = (o_2) ((o_2) (uri != null && "android.resource".equals(uri.getScheme()) ? request.x(loaded) : loaded)
                    .j(R.drawable.large_pic_default)).f(R.drawable.ic_file_image);
            m_2 strategy = n_2.a;
            ((o_2) ((o_2) options.t(new s1.h_2())).d(p_2.a)).B(holder.background);
        } catch (Exception e) {
            // Any exception while building the load leaves the default picture in the tile.
            ImageView background = holder.background;
            background.setImageResource(R.drawable.large_pic_default);
        }

        holder.sizeText.setText(file.getFormattedSize());
        holder.selectBox.setChecked(file.isSelected);
        holder.itemView.setOnClickListener((View.OnClickListener) null);
        holder.selectBox.setOnClickListener((View.OnClickListener) null);
        // Both views share one listener, which uses the cb_select id to tell a box click from a
        // tile click.
        ItemClickListener clickListener = new ItemClickListener(this, position, holder, 2);
        holder.itemView.setOnClickListener((View.OnClickListener) clickListener);
        holder.selectBox.setOnClickListener((View.OnClickListener) clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ImageFileViewHolder imageHolder = (ImageFileViewHolder) holder;
        // For a checkboxStateChanged payload only the checkbox is updated, so selecting a tile
        // does not reload its image.
        if (!payloads.isEmpty() && payloads.contains("checkboxStateChanged")) {
            LargeFile file = (LargeFile) this.files.get(position);
            imageHolder.selectBox.setChecked(file.isSelected);
        } else {
            this.bindItem(imageHolder, position);
        }

    }
}

/*
 * Drives the outer list of the large-file screen: each row shows a category's name, its selected
 * and total size and, when expanded, a nested RecyclerView of that category's files. Row 0 gets a
 * three-column grid backed by ImageFileAdapter, other rows a vertical list backed by
 * LargeFileAdapter. Each child adapter is created once per row position, cached in childAdapters
 * and given an AdapterCallback so selection changes refresh the row. Header clicks flip isExpanded
 * and rebind the row through ItemClickListener.
 */
package largefile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import java.util.HashMap;
import java.util.List;

 public  final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List categories;
    public CleanCallback listener;
    /**
     * Child adapters keyed by row position; must be non-null before a non-empty category is
     * expanded, and each position is expected to keep holding the same category.
     */
    public HashMap<Integer, RecyclerView.Adapter> childAdapters;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) vh;
        FileCategory category = (FileCategory) this.categories.get(position);
        holder.name.setText(category.name);

        String sizeText;
        // With nothing selected the label is fixed text, "0.00 B / " followed by the formatted
        // total, rather than the formatted selected size.
        if (category.getSelectedSize() > 0L) {
            sizeText = category.getFormattedSelectedSize() + " / " + category.getFormattedTotalSize();
        } else {
            sizeText = "0.00 B / " + category.getFormattedTotalSize();
        }

        holder.sizeText.setText(sizeText);
        holder.expandIcon.setImageResource(category.isExpanded ? R.drawable.ic_collapse : R.drawable.ic_expand);
        RecyclerView filesList = holder.filesList;
        RecyclerView.ItemAnimator itemAnimator = filesList.getItemAnimator();
        if (itemAnimator != null) {
            // Zero change duration stops each checkbox rebind in the child list from animating.
            itemAnimator.setChangeDuration(0L);
        }

        filesList.setHasFixedSize(true);
        // 第一个分类（图片）用三列网格，其余用列表
        if (position == 0) {
            if (!(filesList.getLayoutManager() instanceof GridLayoutManager)) {
                filesList.setLayoutManager(new GridLayoutManager(context, 3));
            }
        } else if (!(filesList.getLayoutManager() instanceof LinearLayoutManager) || filesList.getLayoutManager() instanceof GridLayoutManager) {
            filesList.setLayoutManager(new LinearLayoutManager(context));
        }

        if (category.isExpanded) {
            RecyclerView childList = holder.filesList;
            childList.setVisibility(View.VISIBLE);
            if (category.files.isEmpty()) {
                // Clearing the adapter keeps a recycled holder from showing another category's
                // files.
                childList.setAdapter(null);
            } else {
                HashMap<Integer, RecyclerView.Adapter> adapters = this.childAdapters;
                RecyclerView.Adapter adapter = adapters.get(position);

                if (adapter == null) {
                    if (position == 0) {
                        List imageFiles = category.files;
                        ImageFileAdapter imageAdapter = new ImageFileAdapter();
                        adapter = imageAdapter;
                        imageAdapter.context = context;
                        imageAdapter.files = imageFiles;
                        imageAdapter.listener = new AdapterCallback(position, 0, this);
                    } else {
                        List<LargeFile> files = category.files;
                        LargeFileAdapter fileAdapter = new LargeFileAdapter();
                        fileAdapter.context = context;
                        fileAdapter.files = files;
                        fileAdapter.listener = new AdapterCallback(position, 1, this);
                        adapter = fileAdapter;
                    }

                    adapters.put(position, adapter);
                }

                // Setting the same adapter again would tear down and recreate the child views, so
                // it is set only when it differs.
                if (childList.getAdapter() != adapter) {
                    childList.setAdapter(adapter);
                }
            }
        } else {
            holder.filesList.setVisibility(View.GONE);
        }

        // A new listener per bind captures this category and position, replacing any left on a
        // recycled header.
        ItemClickListener headerClickListener = new ItemClickListener(this, category, position, 1);
        holder.header.setOnClickListener(headerClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(this.context, R.layout.item_file_category, null);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        holder.header = view.findViewById(R.id.rl_category_header);
        holder.expandIcon = view.findViewById(R.id.iv_expand);
        holder.name = view.findViewById(R.id.tv_category_name);
        holder.sizeText = view.findViewById(R.id.tv_category_size);
        holder.filesList = view.findViewById(R.id.rv_files);
        return holder;
    }
}

package app.clean;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Items come from BrzApp.pendingList and size labels from BrzApp.appSizeLabels, not from copies, so
 * rows follow those shared lists. ListSizeUpdater writes totalSize.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
	public long totalSize;
	public Context context;

	@Override
	public final int getItemCount() {
		List pending = BrzApp.pendingList;
		// A null list counts as zero rows.
		return pending != null ? pending.size() : 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
		AppViewHolder holder = new AppViewHolder(view);
		holder.icon = (ImageView) view.findViewById(R.id.icon_imageView);
		holder.nameView = (TextView) view.findViewById(R.id.app_name_textView);
		holder.sizeView = (TextView) view.findViewById(R.id.tv_size);
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AppViewHolder appHolder = (AppViewHolder) holder;
		// Position is checked against the live list because ResultLauncher can clear it while
		// views still bind.
		if (position >= 0 && position < BrzApp.pendingList.size()) {
			ResolveInfo item = (ResolveInfo) BrzApp.pendingList.get(position);
			TextView nameView = appHolder.nameView;
			ImageView iconView = appHolder.icon;
			PackageItemInfo info = item.activityInfo;
			Context context = this.context;
			nameView.setText(info.loadLabel(context.getPackageManager()));

			// With fewer size labels than apps, the first label is used. An empty label list still
			// throws here.
			CharSequence sizeLabel = (CharSequence) BrzApp.appSizeLabels.get(position >= BrzApp.appSizeLabels.size() ? 0 : position);
			appHolder.sizeView.setText(sizeLabel);

			try {
				RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.skipMemoryCache(false)
					.error(R.drawable.test_circle_12)
					.placeholder(R.drawable.test_circle_12);

				ActivityInfo activityInfo = item.activityInfo;
				// Without application info, the placeholder drawable is shown instead of a loaded
				// icon.
				if (activityInfo != null && activityInfo.applicationInfo != null) {
					Drawable icon = activityInfo.loadIcon(context.getPackageManager());

					RequestBuilder<Drawable> glideRequest = Glide.with(context).load(icon);
					glideRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(options).into(iconView);
				} else {
					iconView.setImageResource(R.drawable.test_circle_12);
				}
			} catch (Exception e) {
				Log.e("CleanACT", "Error loading app icon: " + e.getMessage());
				iconView.setImageResource(R.drawable.test_circle_12);
			}

			BrzApp app = BrzApp.instance;
		}
	}
}

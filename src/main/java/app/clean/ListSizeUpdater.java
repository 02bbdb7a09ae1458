package app.clean;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import java.util.List;

/**
 * Runs on the UI thread. It publishes the app list, totals the sizes in KB and attaches a fresh
 * adapter.
 */
public final class ListSizeUpdater implements Runnable {
	public final List apps;
	public final CleanTask owner;

	public ListSizeUpdater(CleanTask owner, List apps) {
		this.owner = owner;
		this.apps = apps;
	}

	@Override
	public final void run() {
		CleanTask task = owner;
		CleanACT activity = task.activity;
		RecyclerView recycler = activity.cleanList;
		AppListAdapter adapter = new AppListAdapter();
		adapter.totalSize = 0L;
		adapter.context = activity;
		BrzApp.pendingList = apps;

		// BrzApp.appSizeLabels keeps one size label per app, so the sizes repeat when the list is
		// shown again. Random sizes run from 1 to 50, and 3 MB adds 3072 KB.
		if (BrzApp.appSizeLabels.size() == 0) {
			// No stored sizes yet: give every app a random size in KB or MB
			for (int i = 0; i < BrzApp.pendingList.size(); i++) {
				boolean isMb = RandomSource.random.nextBoolean();
				int randomSize = RandomSource.random.nextInt(50) + 1;
				if (isMb) {
					adapter.totalSize += randomSize * 1024;
				} else {
					adapter.totalSize += randomSize;
				}
				BrzApp.appSizeLabels.add(randomSize + (isMb ? "MB" : "KB"));
			}
		} else {
			for (int i = 0; i < BrzApp.appSizeLabels.size(); i++) {
				String sizeStr = (String) BrzApp.appSizeLabels.get(i);
				if (sizeStr.contains("MB")) {
					// Labels are only ever "<n>MB" or "<n>KB". Any other text makes parseLong
					// throw.
					adapter.totalSize += Long.parseLong(sizeStr.replaceAll("MB", "")) * 1024;
				} else {
					adapter.totalSize += Long.parseLong(sizeStr.replaceAll("KB", ""));
				}
			}
		}

		// The total is in KB, so 3072 + 20 = 3092 KB shows as "3.02 MB".
		activity.junkSizeText = String.format("%.2f MB", adapter.totalSize / 1024.0);
		if (activity.shouldClean) {
			if (activity.junkSelected) {
				activity.junkText.setText(activity.junkSizeText);
			} else {
				activity.junkText.setText("0 KB");
			}
		}
		recycler.setAdapter(adapter);
		activity.circleAnimation.playAnimation();
	}
}

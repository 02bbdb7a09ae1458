package app.clean;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import app.common.RecentUsageComparator;
import app.task.TaskRunner;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import ads.EventLog;

/**
 * action picks the job. 0 builds the app list, 1 and 2 end a pending clean on timeout, and any
 * other value hides cleanText.
 */
public final class CleanTask implements Runnable {
	public final int action;
	public final CleanACT activity;

	public CleanTask(CleanACT activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		int action = this.action;
		CleanACT activity = this.activity;
		switch (action) {
			case 0: {
				List list;
				// A list left from an earlier scan is reused, so the same apps show again. It is
				// cleared only once the result screen opens.
				if (BrzApp.pendingList.size() != 0) {
					list = BrzApp.pendingList;
				} else {
					List recents = new ArrayList();

					// ResultLauncher sets this flag after a clean. The key, spelling included,
					// must match there.
					if (activity.getSharedPreferences("clean", Context.MODE_PRIVATE).getBoolean("use_rencent_clean", false)) {
						UsageStatsManager manager = (UsageStatsManager) activity.getSystemService("usagestats");
						if (manager == null) {
                            recents = Collections.emptyList();
						} else {
							long current = System.currentTimeMillis();
							// Apps used during the last 8 hours
							List stats = manager.queryUsageStats(0, current - 28800000, current);

							// With null or empty stats, recents stays empty and the random
							// selection below is used instead.
							if (stats != null && !stats.isEmpty()) {
								ArrayList recentList = new ArrayList();
								Collections.sort(stats, new RecentUsageComparator(activity, 1));

								for (UsageStats stat : (List<UsageStats>) stats) {
									recentList.add(stat.getPackageName());
								}
                                recents = recentList;
							} else {
                                recents = Collections.emptyList();
							}
						}
					}

					ArrayList finalList = new ArrayList();
					list = finalList;
					// When shouldClean is false, the list stays empty and action 3 hides
					// cleanText.
					if (!activity.shouldClean) {
                        activity.runOnUiThread(new CleanTask(activity, 3));
					} else {
						Intent intent = new Intent("android.intent.action.MAIN", null);
						intent.addCategory("android.intent.category.LAUNCHER");
						List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(intent, 0);
						Random random = new Random();

						for (ResolveInfo app : apps) {
							ActivityInfo info = app.activityInfo;
							if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
								// system apps are skipped
							} else {
								String pkg = info.packageName;
								// With recent packages, exactly those are kept; otherwise each app
								// has a 50% chance. This app's own package is always excluded.
								if (recents.size() > 0) {
									if (recents.contains(pkg) && !pkg.equals(activity.getPackageName())) {
                                        finalList.add(app);
									}
								} else if (random.nextBoolean() && !pkg.equals(activity.getPackageName())) {
                                    finalList.add(app);
								}
							}
						}
					}
				}
                activity.runOnUiThread(new ListSizeUpdater(this, list));
				return;
			}
			case 1: {
				// Clearing isCleaning here means only the first timeout acts; later ones do
				// nothing.
				if (activity.isCleaning) {
					activity.isCleaning = false;
					Analytics.getInstance().getLogger().logEvent("AD_REQUEST_TIMEOUT", "");
					new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 8));
				}
				return;
			}
			case 2: {
				if (activity.isCleaning) {
					activity.isCleaning = false;
					EventLog.log("SAFETY_WAIT_RESET", "Animation timeout");
				}
				return;
			}
			default: {
                activity.cleanText.setVisibility(View.GONE);
				return;
			}
		}
	}
}

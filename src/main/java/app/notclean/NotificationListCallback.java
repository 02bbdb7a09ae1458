/*
 * Serves the notification list screen in two roles. As the app-list listener, it matches installed
 * apps against the activity's notification entries to fill appList and show or hide the list. As
 * the interstitial callback, it shows whichever ad loaded. When the ad closes or fails to load, it
 * saves an empty list and hides both the list layout and the animation. Both roles write fields of
 * the same NotificationCleanListActivity, so the ad result overrides whatever the last load
 * displayed.
 */
package app.notclean;

import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.notclean.act.NotificationCleanListActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.InterstitialCallback;
import app.loader.AppListListener;
import app.model.AppItem;
import app.storage.Logger2;

public final class NotificationListCallback implements InterstitialCallback, AppListListener {
    public final NotificationCleanListActivity activity;

    public NotificationListCallback(NotificationCleanListActivity notificationCleanListActivity) {
        this.activity = notificationCleanListActivity;
    }

    @Override
    public final void onAppsLoaded(List list) {
        NotificationCleanListActivity notificationCleanListActivity = this.activity;
        // appList is emptied first, so repeated loads do not pile up entries.
        ArrayList shownApps = notificationCleanListActivity.appList;
        shownApps.clear();
        // On an empty list, appList is cleared and the list hidden.
        if (!list.isEmpty()) {
            // Every app is compared with every entry, so the cost grows as apps times entries.
            Iterator appIterator = list.iterator();
            while (appIterator.hasNext()) {
                AppItem item = (AppItem) appIterator.next();
                Iterator entryIterator = notificationCleanListActivity.notifications.iterator();
                while (entryIterator.hasNext()) {
                    String noticeEntry = (String) entryIterator.next();
                    // Apps whose name contains this app's own name are skipped. An app matching
                    // several entries is added once per match, each with its own label.
                    if (noticeEntry.contains(item.getPackageName()) && !item.getAppName().contains(notificationCleanListActivity.getString(R.string.app_name))) {
                        AppItem entry = new AppItem(item.appInfo, item.getAppName());
                        // Each entry must contain '&'; the part after the first '&' becomes the
                        // label suffix. For example, entry "com.x.y&Hi" for an app named "Y" gives
                        // the label "Y&Hi". An entry without '&' splits into one element, and
                        // indexing 1 throws ArrayIndexOutOfBoundsException.
                        entry.label = item.getAppName() + "&" + noticeEntry.split("&")[1];
                        shownApps.add(entry);
                    }
                }
            }
            // Visibility follows the number of matches, not the input size, so a non-empty app
            // list that matches no entry still hides the layout.
            if (shownApps.size() > 0) {
                notificationCleanListActivity.mainLayout.setVisibility(View.VISIBLE);
            } else {
                notificationCleanListActivity.mainLayout.setVisibility(View.GONE);
            }
            notificationCleanListActivity.adapter.notifyDataSetChanged();
        } else {
            notificationCleanListActivity.mainLayout.setVisibility(View.GONE);
            notificationCleanListActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void adClose() {
        // The same empty list is saved on close and on load failure, so the stored list is cleared
        // whether or not the ad appeared.
        Logger2.saveList(new ArrayList());
        NotificationCleanListActivity notificationCleanListActivity = this.activity;
        notificationCleanListActivity.mainLayout.setVisibility(View.GONE);
        notificationCleanListActivity.lottieView.setVisibility(View.GONE);
    }

    @Override
    public final void loadAdmobSuccess(InterstitialAd interstitialAd) {
        interstitialAd.show(this.activity);
    }

    @Override
    public final void loadFailed() {
        Logger2.saveList(new ArrayList());
        NotificationCleanListActivity notificationCleanListActivity = this.activity;
        notificationCleanListActivity.mainLayout.setVisibility(View.GONE);
        notificationCleanListActivity.lottieView.setVisibility(View.GONE);
    }

    @Override
    public final void loadMaxSuccess(MaxInterstitialAd maxInterstitialAd) {
        maxInterstitialAd.showAd();
    }

    @Override
    public final void showAdmobFailedLoadMax(MaxInterstitialAd maxInterstitialAd) {
        maxInterstitialAd.showAd();
    }
}

/*
 * Handles taps on SafeCleanFragment's cards. The index chosen when the listener is built selects
 * the analytics event to log and the screen to open. The intent is built from the fragment's host
 * activity and started through the fragment, so the fragment must be attached when the tap
 * arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galnonex.brzyeec.act.dupimg.CompressTypeActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.broswer.BZActivity;
import com.galnonex.brzyeec.procopy.act.AppProcessManagerActivity;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

public final class SafeCardClickListener implements View.OnClickListener {
    private final SafeCleanFragment fragment;
    /**
     * Indices follow the order the fragment assigns: 0 clean, 1 process, 2 photo, 3 similar, and
     * any other value opens the browser screen.
     */
    private final int index;

    public SafeCardClickListener(SafeCleanFragment safeCleanFragment, int index) {
        this.index = index;
        this.fragment = safeCleanFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SafeCleanFragment safeCleanFragment = this.fragment;
        switch (index) {
            case 0: {
                // Each branch logs its event before starting the screen, so the event is recorded
                // even if the start fails.
                Analytics.getInstance().getLogger().logEvent("Btn_Safe_Clean", "");
                safedkStartActivity(safeCleanFragment, new Intent(safeCleanFragment.getActivity(), CleanACT.class));
                return;
            }
            case 1: {
                Analytics.getInstance().getLogger().logEvent("Btn_Safe_Process", "");
                safedkStartActivity(safeCleanFragment, new Intent(safeCleanFragment.getActivity(), AppProcessManagerActivity.class));
                return;
            }
            case 2: {
                Analytics.getInstance().getLogger().logEvent("Btn_Safe_Photo", "");
                // The photo card hides redDot1 before navigating, so the badge stays hidden while
                // this view lives.
                safeCleanFragment.redDot1.setVisibility(View.GONE);
                safedkStartActivity(safeCleanFragment, new Intent(safeCleanFragment.getActivity(), CompressTypeActivity.class));
                return;
            }
            case 3: {
                Analytics.getInstance().getLogger().logEvent("Btn_Safe_Similar", "");
                safedkStartActivity(safeCleanFragment, new Intent(safeCleanFragment.getActivity(), CalbeFenActivity.class));
                return;
            }
            default: {
                Analytics.getInstance().getLogger().logEvent("Btn_Safe_Browser", "");
                safedkStartActivity(safeCleanFragment, new Intent(safeCleanFragment.getActivity(), BZActivity.class));
                return;
            }
        }
    }

    // Logs the call through SafeDK, then starts the activity if an intent is given.
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}

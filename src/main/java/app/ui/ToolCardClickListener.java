/*
 * Handles taps on ToolFragment's cards. The index fixed at construction picks an analytics event
 * and a target screen, and the battery and wifi cards also hide their red badge. Screens are
 * started through the fragment with an intent built from its host activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galnonex.brzyeec.act.video.VideoActivity;
import com.galnonex.brzyeec.act.wifi.WifiTestActivity;
import com.galnonex.brzyeec.neact.batt.AMZBattB;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerB;
import com.galnonex.brzyeec.notclean.act.NotificationCleanListActivity;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

public final class ToolCardClickListener implements View.OnClickListener {
    private final ToolFragment fragment;
    /**
     * The indices map as follows: 0 battery, 1 wifi, 2 notification cleaning, 3 video, and any
     * other value opens speaker cleaning.
     */
    private final int index;

    public ToolCardClickListener(ToolFragment toolFragment, int index) {
        this.index = index;
        this.fragment = toolFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ToolFragment toolFragment = this.fragment;
        switch (index) {
            case 0: {
                Analytics.getInstance().getLogger().logEvent("Btn_Tool_Battery", "");
                // The badge is hidden before the screen opens, and nothing in this class shows it
                // again.
                toolFragment.redDot2.setVisibility(View.GONE);
                safedkStartActivity(toolFragment, new Intent(toolFragment.getActivity(), AMZBattB.class));
                return;
            }
            case 1: {
                Analytics.getInstance().getLogger().logEvent("Btn_Tool_Wifi", "");
                // Same pattern as the battery card, but for the wifi card's badge.
                toolFragment.redDot3.setVisibility(View.GONE);
                safedkStartActivity(toolFragment, new Intent(toolFragment.getActivity(), WifiTestActivity.class));
                return;
            }
            case 2: {
                Analytics.getInstance().getLogger().logEvent("Btn_Tool_Notice", "");
                safedkStartActivity(toolFragment, new Intent(toolFragment.getActivity(), NotificationCleanListActivity.class));
                return;
            }
            case 3: {
                Analytics.getInstance().getLogger().logEvent("Btn_Tool_Video", "");
                safedkStartActivity(toolFragment, new Intent(toolFragment.getActivity(), VideoActivity.class));
                return;
            }
            default: {
                Analytics.getInstance().getLogger().logEvent("Btn_Speaker_clean", "");
                safedkStartActivity(toolFragment, new Intent(toolFragment.getActivity(), AMZSpeakerB.class));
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

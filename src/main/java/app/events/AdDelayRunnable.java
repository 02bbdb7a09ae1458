/*
 * Runs one delayed step for the ad screen activity, chosen by the mode given at construction. Mode
 * 0 waits for window focus before starting consent, re-posting itself on the activity's handler
 * with a growing delay. Mode 1 shows the point container. Any other mode marks the activity ready
 * and shows the skip layout.
 */
package app.events;

import android.view.View;

import analytics.Analytics;

import com.galnonex.brzyeec.act.a.ADActiviy;

public final class AdDelayRunnable implements Runnable {
    public final ADActiviy activity;
    public final int mode;

    public AdDelayRunnable(ADActiviy activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ADActiviy activity = this.activity;
        switch (mode) {
            case 0:
                // retry with a growing delay until the window has focus
                if (activity.hasWindowFocus()) {
                    // Clearing active makes any copy of this runnable still queued do nothing when
                    // it runs, because the retry branch below requires active.
                    activity.active = false;
                    activity.initConsent();
                } else if (activity.active) {
                    int state = activity.state;
                    // Worked example with state 1: the first retry waits 1000 ms and state becomes
                    // 3, then 3000 ms and state becomes 5. On the next run 5 > 4, so the event is
                    // logged and consent starts without focus.
                    if (state > 4) {
                        Analytics.getInstance().getLogger().logEvent("ADAct_Req_canShowAD_False", "");
                        activity.initConsent();
                    } else {
                        // Posting this same instance keeps mode 0 for the retry. The delay is
                        // taken from state before it grows.
                        activity.handler.postDelayed(this, 1000 * state);
                        activity.state += 2;
                    }
                }
                return;
            case 1:
                activity.pointContainer.setVisibility(View.VISIBLE);
                return;
            default:
                activity.ready = true;
                activity.skipLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}

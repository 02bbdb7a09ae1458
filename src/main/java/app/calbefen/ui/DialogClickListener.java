/*
 * Click handler for dialog buttons. Every action dismisses the dialog, and any action other than 0
 * also logs an analytics close event whose name depends on the action.
 */
package app.calbefen.ui;

import android.app.Dialog;
import android.view.View;

import analytics.Analytics;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.afirst.BreezyMainC;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int id) {
        this.action = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes silently. Action 1 logs Dialog_ApplyNot_Close, and any other value logs
        // Dialog_RecSpeaker_Close. Each event has an empty second argument and is logged after the
        // dismiss.
        switch (action) {
            case 0: {
                
                
                dialog.dismiss();
            }   break;
            case 1: {
                
                
                dialog.dismiss();
                Analytics.getInstance().getTracker().logEvent("Dialog_ApplyNot_Close", "");
            }   break;
            default: {
                
                
                dialog.dismiss();
                Analytics.getInstance().getTracker().logEvent("Dialog_RecSpeaker_Close", "");
            }   break;
        }
    }
}

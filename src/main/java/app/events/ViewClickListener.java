/*
 * A single click listener shared by many screens and dialogs. The constructor stores a target and
 * an action code. onClick casts the target to the class that code expects and runs that screen's
 * behaviour: usually finishing an activity, and otherwise logging an event, opening the main
 * screen, confirming a dialog, checking notification access or opening the large file screen. A
 * target whose class does not match its code fails with ClassCastException only when the click
 * happens.
 */
package app.events;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import dialog.BottomDialog;
import app.notclean.ActivityTaskCallable;
import permission.PermissionDialog;
import app.ui.ToolFragment;

import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressResultActivity;
import com.galnonex.brzyeec.act.permission.PermissionGuideActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.act.video.VideoActivity;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.broswer.BZActivity;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerEndB;
import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;
import com.google.android.material.datepicker.PickerCalendar;
import com.safedk.android.utils.Logger;
import ads.EventLog;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * The declared type is only a common interface. The real class must be the one the action's
     * case casts to.
     */
    public final View.OnCreateContextMenuListener target;
    public final int action;

    public ViewClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        View.OnCreateContextMenuListener target = this.target;
        // the action code selects which screen or dialog the click belongs to
        switch (action) {
            case 0:
                // Both skip actions, here and action 5, log their event before navigating away.
                EventLog.log("ADActivity_Skip", "");
                ADActiviy.launchMain((ADActiviy) target);
                return;
            case 1:
                ((PhotoCompressResultActivity) target).finish();
                return;
            case 2:
                ((PermissionGuideActivity) target).finish();
                return;
            case 3:
                SpeakerCleanEndActivity speakerActivity = (SpeakerCleanEndActivity) target;
                // Resources are released before finish, so that they are let go while the activity
                // is still alive.
                speakerActivity.releaseResources();
                speakerActivity.finish();
                return;
            case 4:
                ((VideoActivity) target).finish();
                return;
            case 5:
                EventLog.log("Splash_Skip", "");
                BreezyCleanLaunch.openMain((BreezyCleanLaunch) target);
                return;
            case 6:
                ((BZActivity) target).finish();
                return;
            case 7:
                EventLog.log("Btn_Tool_LargeFileClean", "");
                ToolFragment fragment = (ToolFragment) target;
                // The intent is built from the fragment's host activity, which getActivity
                // returns. The launch goes through startActivityChecked.
                Intent intent = new Intent(fragment.getActivity(), BrzLargeFileCleanActivity.class);
                startActivityChecked(fragment, intent);
                return;
            case 8:
                ((AMZSpeakerEndB) target).finish();
                return;
            case 9:
                BottomDialog bottomDialog = (BottomDialog) target;
                // The listener runs before dismiss, while the dialog is still showing. Action 12
                // uses the same order.
                bottomDialog.listener.onConfirm();
                bottomDialog.dismiss();
                return;
            case 10:
                NotificationCleanGuildActivity guideActivity = (NotificationCleanGuildActivity) target;
                // Any exception from building the callable or checking access is printed and
                // otherwise ignored, so the click simply does nothing.
                try {
                    ActivityTaskCallable callable = new ActivityTaskCallable(guideActivity, 0);
                    guideActivity.checkNotificationAccess(callable);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                ((NotificationCleanSettingActivity) target).finish();
                return;
            case 12:
                PermissionDialog permissionDialog = (PermissionDialog) target;
                permissionDialog.listener.onConfirm();
                permissionDialog.dismiss();
                return;
            // Any action outside 0 to 12 lands here. A selector of 2 calls setSelector(1), a selector
            // of 1 calls setSelector(2), and any other selector does nothing.
            default:
                PickerCalendar picker = (PickerCalendar) target;
                int selector = picker.selector;
                if (selector == 2) {
                    picker.setSelector(1);
                    return;
                } else if (selector == 1) {
                    picker.setSelector(2);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Logs the call first, then starts the activity from the fragment. A null intent stops after
     * the log and launches nothing.
     */
    public static void startActivityChecked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}

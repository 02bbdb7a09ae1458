/*
 * Builds a non-cancelable AlertDialog whose buttons depend on kind. callback and listener are
 * public fields that the caller must set before show for the kind in use.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import callback.ConfirmDialogCallback;
import policy.DialogPolicy;

/**
 * Kind 0 asks for storage access again (callback: an ConfirmDialogCallback); kind 1 is the "full dialog" of
 * the clean result screen, which offers the next clean (listener) and can be switched off for good.
 */
public final class ConfirmDialog {
    public final Activity activity;
    public final int kind;
    /**
     * Typed as Object and cast in the kind-0 handlers, so anything but a ConfirmDialogCallback
     * throws ClassCastException on click.
     */
    public Object callback;
    public DialogInterface.OnClickListener listener;

    public ConfirmDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void show() {
        // With setCancelable(false), back and outside taps do not close the dialog; only a button
        // does.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        // Any kind other than 0 takes the second branch.
        if (kind == 0) {
            builder.setTitle("Storage permission required")
                    .setMessage("Scanning photos needs access to your storage.")
                    .setPositiveButton("Settings", (dialog, which) -> ((ConfirmDialogCallback) callback).openAppSettings())
                    .setNegativeButton("Cancel", (dialog, which) -> ((ConfirmDialogCallback) callback).showPermissionDenied());
        } else {
            builder.setTitle("Clean finished")
                    .setMessage("Your phone has been cleaned. Clean similar photos too?")
                    .setPositiveButton("Clean", listener)
                    .setNeutralButton("Later", null)
                    .setNegativeButton("Don't show again", (dialog, which) -> DialogPolicy.setFullDialogDisabled(activity));
        }
        builder.show();
    }
}

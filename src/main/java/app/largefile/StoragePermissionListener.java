/*
 * Handles the buttons of the storage-permission dialogs, with the mode fixed when each button is
 * built. Mode 0 opens the system all-files-access settings page for this app with request code
 * 1002. Mode 2 asks for the runtime read and write storage permissions with request code 1001.
 * Mode 1 and every other mode show a refusal toast and close the screen. The outcomes arrive at
 * the activity's result callbacks under those two codes.
 */
package app.largefile;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.safedk.android.utils.Logger;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BrzLargeFileCleanActivity activity;

    public StoragePermissionListener(BrzLargeFileCleanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        BrzLargeFileCleanActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The "package" URI points the settings page at this app's own entry. The answer
                // returns through onActivityResult with request code 1002.
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                startActivityForResultSafely(activity, intent, 1002);
                break;
            // Mode 1 and the default branch are identical. Any mode other than 0 or 2 ends the
            // screen.
            case 1:
                Toast.makeText(activity, "Without storage permission, the cleanup function cannot be used", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 2:
                // The user's choice returns through onRequestPermissionsResult with request code
                // 1001.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001
                );
                break;
            default:
                Toast.makeText(activity, "Without storage permission, the cleanup function cannot be used", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }

    /**
     * Logs a fixed line through Logger, then returns without starting anything when the intent is
     * null.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

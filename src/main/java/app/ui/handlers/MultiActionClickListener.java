package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.compress.PhotoCompressResultActivity;
import com.galnonex.brzyeec.act.setting.SettingActivity;
import com.bumptech.glide.PrefsHelper;
import com.safedk.android.utils.Logger;

import app.notclean.SettingsAppListCallback;
import app.ui.adapters.AppSelectAdapter;
import app.ui.adapters.AppSelectViewHolder;

/**
 * {@link View.OnClickListener} shared by several screens; {@code action}
 * selects the behaviour:
 * <ul>
 *   <li>0: opens the image path in {@code payload} from
 *       {@link PhotoCompressResultActivity}, falling back to its gallery.</li>
 *   <li>2: flips the "show hidden files" switch of {@link SettingActivity};
 *       {@code payload} holds the switch state.</li>
 *   <li>any other value: reports the clicked row of an
 *       {@link AppSelectAdapter} to its callback.</li>
 * </ul>
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Open the compressed image externally, falling back to the gallery.
                String imagePath = (String) payload;
                // payload must be the String stored as outputPath; any other type fails the cast.
                Uri uri = Uri.parse(imagePath);
                PhotoCompressResultActivity activity = (PhotoCompressResultActivity) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the viewing app read
                // a content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        startActivityLogged(activity,intent);
                    } catch (Exception e) {
                        activity.openGallery();
                    }
                } else {
                    activity.openGallery();
                }
                break;
            }
            case 2: {
                // Show-hidden-files switch of the settings screen.
                boolean[] switchState = (boolean[]) payload;
                // The array is shared state. Flipping element 0 in place keeps the new value for
                // the next click, and showHidden is that new value.
                boolean showHidden = switchState[0] = !switchState[0];
                SettingActivity settingActivity = (SettingActivity) target;
                PrefsHelper.putBoolean(settingActivity, "show_hidden_files", showHidden);
                // The icon follows the flipped state: set_on when hidden files are shown, set_off
                // otherwise.
                settingActivity.hiddenFilesSwitch.setImageResource(switchState[0] ? R.drawable.set_on : R.drawable.set_off);
                break;
            }
            default:
                // Propagate the row click to the adapter's callback.
                Object callbackObj = ((AppSelectAdapter) target).itemClickListener;
                // payload must be the row's AppSelectViewHolder. Its absolute position is -1
                // (NO_POSITION) if the row was removed before the click.
                if (callbackObj != null) {
                    ((SettingsAppListCallback) callbackObj).onItemToggled(((AppSelectViewHolder) payload).getAdapterPosition());
                }
                break;
        }
    }

    /**
     * Logs the call and then starts the activity. A null intent is skipped rather than passed on
     * to startActivity.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

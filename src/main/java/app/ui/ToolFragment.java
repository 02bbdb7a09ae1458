/*
 * Builds the tools tab. It fills device text fields with an OS label, a version-and-brand line,
 * the model name and data-partition usage. It shows a prompt when this app is not an enabled
 * notification listener and wires each card to its click listener. All values are computed once in
 * onCreateView, so they reflect the device state at view creation.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.events.ViewClickListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import java.util.Locale;
import ads.EventLog;

public class ToolFragment extends Fragment {
    public TextView deviceNameView;
    public TextView deviceVersionView;
    public TextView phoneNameView;
    public TextView storageInfoView;
    public TextView storageAllView;
    public TextView notAuthView;
    public ConstraintLayout batteryInfoLayout;
    public ConstraintLayout wifiTestLayout;
    public ConstraintLayout noticeLayout;
    public ConstraintLayout deleteVideosLayout;
    public ConstraintLayout speakerLayout;
    /**
     * Badges on the battery and wifi cards, which ToolCardClickListener hides on tap.
     */
    public ImageView redDot2;
    public ImageView redDot3;
    public ConstraintLayout largeFileLayout;

    /**
     * Calls android.os.SystemProperties.get(key, default) through reflection with an empty
     * default. The class is passed as the receiver, which a static method ignores. Any reflection
     * failure also yields an empty string, so callers treat empty as the property being absent.
     */
    public static String readSystemProperty(String key) {
        String value;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, "");
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_tool, viewGroup, false);
        this.notAuthView = root.findViewById(R.id.tv_not_auth);
        this.largeFileLayout = root.findViewById(R.id.ll_largefile);
        this.deviceNameView = root.findViewById(R.id.tv_device_name);
        this.deviceVersionView = root.findViewById(R.id.tv_device_version);
        this.phoneNameView = root.findViewById(R.id.tv_phone_name);
        this.storageInfoView = root.findViewById(R.id.tv_storage_info);
        this.storageAllView = root.findViewById(R.id.tv_storage_info_all);
        this.batteryInfoLayout = root.findViewById(R.id.ll_battery_info);
        this.wifiTestLayout = root.findViewById(R.id.ll_wifi_test);
        this.noticeLayout = root.findViewById(R.id.ll_management_notice);
        this.deleteVideosLayout = root.findViewById(R.id.ll_delete_videos);
        this.speakerLayout = root.findViewById(R.id.ll_speaker);
        this.redDot2 = root.findViewById(R.id.iv_red2);
        this.redDot3 = root.findViewById(R.id.iv_red3);
        // Defaults to the plain release label. Vendor properties are checked in a fixed order and
        // the first non-empty one wins, so a device matching two checks gets the earlier label. If
        // any check throws, the label set so far is kept.
        String osName = "Android " + Build.VERSION.RELEASE;
        try {
            if (readSystemProperty("ro.miui.ui.version.name").length() > 0) {
                osName = "MIUI";
            } else if (readSystemProperty("ro.build.version.emui").length() > 0) {
                osName = "EMUI";
            } else if (readSystemProperty("ro.build.version.opporom").length() > 0) {
                osName = "ColorOS";
            } else if (readSystemProperty("ro.vivo.os.version").length() > 0) {
                osName = "FuntouchOS";
            } else if (Build.BRAND.equalsIgnoreCase("samsung")) {
                osName = "ONE UI";
            } else if (readSystemProperty("ro.build.display.id").toLowerCase().contains("flyme")) {
                osName = "Flyme";
            } else if (readSystemProperty("ro.oxygen.version").length() > 0 || readSystemProperty("ro.hydrogen.version").length() > 0) {
                osName = "OxygenOS";
            }
        } catch (Exception e) {
        }
        String versionText = EventLog.concat("REV" + Build.VERSION.RELEASE, " ", Build.BRAND);
        String modelName = Build.MODEL;
        String[] storageTexts = new String[2];
        try {
            // Measures the data partition, where used space is (total blocks - available blocks) ×
            // block size.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSizeLong = statFs.getBlockSizeLong();
            long blockCountLong = statFs.getBlockCountLong();
            long availableBlocksLong = statFs.getAvailableBlocksLong();
            // 2^30 bytes per GB. With block size 4096, 16 000 000 blocks and 4 000 000 available,
            // used is 49 152 000 000 bytes, shown as 45.8GB. Total is 65 536 000 000 bytes, which
            // the int cast truncates to / 61GB.
            float bytesPerGb = 1.0737418E9f;
            // Formatted with the default locale, so the decimal separator may be a comma, while
            // the total line has no decimals.
            storageTexts[0] = String.format(Locale.getDefault(), "%.1f", Float.valueOf(((float) ((blockCountLong * blockSizeLong) - (blockSizeLong * availableBlocksLong))) / bytesPerGb)) + "GB";
            storageTexts[1] = "/ " + ((int) (((float) (blockCountLong * blockSizeLong)) / bytesPerGb)) + "GB";
        } catch (Exception e) {
            // Any failure while reading storage shows zeros instead of leaving the texts null.
            storageTexts = new String[]{"0.0GB", "/ 0GB"};
        }
        String usedText = storageTexts[0];
        String totalText = storageTexts[1];
        TextView deviceNameText = this.deviceNameView;
        // Each view is null-checked, so a layout without that id only skips the text.
        if (deviceNameText != null) {
            deviceNameText.setText(osName);
        }
        TextView deviceVersionText = this.deviceVersionView;
        if (deviceVersionText != null) {
            deviceVersionText.setText(versionText);
        }
        TextView phoneNameText = this.phoneNameView;
        if (phoneNameText != null) {
            phoneNameText.setText(modelName);
        }
        TextView storageInfoText = this.storageInfoView;
        if (storageInfoText != null) {
            storageInfoText.setText(usedText);
        }
        TextView storageAllText = this.storageAllView;
        if (storageAllText != null) {
            storageAllText.setText(totalText);
        }
        View view = this.notAuthView;
        if (view != null) {
            // Reads through the application context instead of the fragment's own context.
            Context context = BrzApp.appContext;
            // The setting holds enabled listener components as one string, and a substring match
            // on the package name decides whether this app is among them. A null setting counts as
            // not enabled and shows the prompt.
            String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            String packageName = context.getPackageName();
            // INVISIBLE hides the prompt but keeps its space.
            view.setVisibility(enabledListeners != null && enabledListeners.contains(packageName) ? View.INVISIBLE : View.VISIBLE);
        }
        // The large-file card goes to ViewClickListener with code 7. The other cards use
        // ToolCardClickListener indices 0 to 4 in its switch order, with 4 taking its default
        // branch.
        this.largeFileLayout.setOnClickListener(new ViewClickListener(this, 7));
        this.batteryInfoLayout.setOnClickListener(new ToolCardClickListener(this, 0));
        this.wifiTestLayout.setOnClickListener(new ToolCardClickListener(this, 1));
        this.noticeLayout.setOnClickListener(new ToolCardClickListener(this, 2));
        this.deleteVideosLayout.setOnClickListener(new ToolCardClickListener(this, 3));
        this.speakerLayout.setOnClickListener(new ToolCardClickListener(this, 4));
        return root;
    }
}

/*
 * A RecyclerView adapter for the splash screen's device-info list. The row count and each row's
 * icon and label come from the launch activity's deviceInfoLabels and deviceInfoIcons arrays,
 * while valueAt reads the value text fresh from Build, the display metrics or storage on every
 * bind. The count follows deviceInfoLabels, so deviceInfoIcons must be at least as long, and every
 * position past 4 shows "OK".
 */
package splash;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;

import java.util.Locale;

/**
 * The splash's device-info rows: label and icon from the splash's parallel arrays, value read
 * from the device.
 */
public final class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.Row> {
    public final BreezyCleanLaunch launch;

    public DeviceInfoAdapter(BreezyCleanLaunch launch) {
        this.launch = launch;
    }

    /**
     * Holds the three views of item_device_info so a bind does not search the layout again.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final TextView value;

        public Row(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_info_icon);
            label = view.findViewById(R.id.tv_info_label);
            value = view.findViewById(R.id.tv_info_value);
        }
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_info, parent, false));
    }

    @Override
    public final void onBindViewHolder(Row row, int position) {
        // Both arrays are indexed by adapter position; an icons array shorter than the labels
        // throws ArrayIndexOutOfBoundsException.
        row.icon.setImageResource(launch.deviceInfoIcons[position]);
        row.label.setText(launch.deviceInfoLabels[position]);
        row.value.setText(valueAt(position));
    }

    public final String valueAt(int position) {
        // Read on every call, so size and density follow the current configuration, for example
        // after a rotation.
        DisplayMetrics metrics = launch.getResources().getDisplayMetrics();
        switch (position) {
            case 0:
                return Build.MODEL;
            case 1:
                return "Android " + Build.VERSION.RELEASE;
            case 2:
                return metrics.widthPixels + " x " + metrics.heightPixels;
            case 3:
                return metrics.densityDpi + " dpi";
            case 4: {
                // StatFs on the data directory measures internal storage; used space is total
                // bytes minus available bytes.
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                // 2^30 bytes per unit: 34359738368 bytes in total with 8589934592 available
                // formats as "24.0GB / 32.0GB".
                float gb = 1.0737418E9f;
                // The default locale sets the decimal mark, so some locales print "24,0GB".
                return String.format(Locale.getDefault(), "%.1fGB / %.1fGB",
                        (statFs.getTotalBytes() - statFs.getAvailableBytes()) / gb, statFs.getTotalBytes() / gb);
            }
            default:
                return "OK";
        }
    }

    @Override
    public final int getItemCount() {
        return launch.deviceInfoLabels.length;
    }
}

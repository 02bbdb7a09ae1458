/*
 * Logs package removals to EventLog, recording the removed package's name, which is the
 * scheme-specific part of the intent's package: data URI.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import ads.EventLog;

public final class UninstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("AppUninstallReceiver", "onReceive: uninstall");
        // Intents without an action are dropped before the string comparison.
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            EventLog.log("App_Uninstalled", intent.getData().getSchemeSpecificPart());
        }
    }
}

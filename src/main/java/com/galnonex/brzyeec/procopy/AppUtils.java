/*
 * Turns a package name into its user-visible label through the application context's
 * PackageManager, falling back to the package name itself when the lookup fails.
 */
package com.galnonex.brzyeec.procopy;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galnonex.brzyeec.afirst.app.BrzApp;

public class AppUtils {

    public static String getAppName(String packageName) {
        PackageManager pm = BrzApp.appContext.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageName;
        }
    }

}

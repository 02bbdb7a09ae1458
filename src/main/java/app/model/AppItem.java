/*
 * Pairs an installed app's info with its name, and adds a changeable label and three boolean
 * flags.
 */
package app.model;

import android.content.pm.ApplicationInfo;

/**
 * One installed app in the notification cleaner's lists. {@code selected} is the one selection
 * flag (chosen for notification cleaning); {@code label} starts as the app name and the list screen
 * rewrites it to "name&time".
 */
public final class AppItem {
    public final ApplicationInfo appInfo;
    public final String appName;
    /**
     * The only field besides the flags that can change after construction, and getLabel returns
     * its current value.
     */
    public String label;
    public boolean selected;
    /**
     * toggleable and cleanEnabled are plain flags with no logic here.
     */
    public boolean toggleable;
    public boolean cleanEnabled;

    public AppItem(ApplicationInfo appInfo, String appName) {
        this.appInfo = appInfo;
        this.appName = appName;
        this.label = appName;
    }

    public String getPackageName() {
        return appInfo.packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The package name, the same value getPackageName returns.
     */
    public String key() {
        return appInfo.packageName;
    }
}

/*
 * Holds one installed app's display and size data: label, icon, source path, package name, total
 * size, last-use time, running state and cache size. The constructor sets every field. Afterwards
 * only the cache size and the running flag can change, through their setters; everything else is
 * read-only.
 */
package com.galnonex.brzyeec.procopy;

import android.graphics.drawable.Drawable;

public class AppElement {
    /**
     * Can change after construction through setRunning.
     */
    private boolean isRunning;
    /**
     * Can change after construction through setCacheSize.
     */
    private long cacheSize;

    private String name;
    private  Drawable appIcon;
    private String sourceDir;
    private String packageName;
    private long totalSize;
    private long lastTimeUsed;

    public AppElement(String name, Drawable icon, String sourceDir, String packageName,
                      long totalSize, long lastTimeUsed, boolean isRunning, long cacheSize) {
        this.name = name;
        this.appIcon = icon;
        this.sourceDir = sourceDir;
        this.packageName = packageName;
        this.totalSize = totalSize;
        this.lastTimeUsed = lastTimeUsed;
        this.isRunning = isRunning;
        this.cacheSize = cacheSize;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}

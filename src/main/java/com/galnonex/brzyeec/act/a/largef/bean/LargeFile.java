/*
 * One scanned file with its size in bytes, a timestamp, its media type and whether the user
 * selected it, plus the formatting of size and date for display.
 */
package com.galnonex.brzyeec.act.a.largef.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LargeFile {
    public long id;
    public String name;
    public String path;
    public long size;
    public long date;
    public boolean isSelected;
    public FileType type;

    /**
     * The limits are strict less-than, so 1023 shows as "1023 B", 1024 as "1.00 KB" and
     * 2,147,483,648 as "2.00 GB".
     */
    public String getFormattedSize() {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f KB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f MB", size / (1024.0 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2f GB", size / (1024.0 * 1024 * 1024));
        }
    }

    /**
     * The date is read as milliseconds since the epoch; a new formatter is built on each call, so
     * no SimpleDateFormat, which is not thread-safe, is shared between threads.
     */
    public String getFormattedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        return sdf.format(new Date(date));
    }
}

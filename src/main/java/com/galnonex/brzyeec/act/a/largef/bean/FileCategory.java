/*
 * Groups the large files of one kind under a display name, together with a cached byte total and
 * whether the group is expanded. updateTotalSize must be called after the list changes, because
 * getFormattedTotalSize reads the cached totalSize, while the selected size is summed again on
 * every call.
 */
package com.galnonex.brzyeec.act.a.largef.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileCategory {
    public String name;
    public List<LargeFile> files;
    public long totalSize;
    public boolean isExpanded;

    public FileCategory(String name, List<LargeFile> files) {
        this.name = name;
        this.files = files;
        this.totalSize = 0;
        this.isExpanded = false;
    }

    /**
     * Resets the total and sums from scratch, so calling it twice does not double it; it walks a
     * copy of the list, not the list itself.
     */
    public synchronized void updateTotalSize() {
        totalSize = 0;
        List<LargeFile> filesCopy = new ArrayList<>(files);
        for (LargeFile file : filesCopy) {
            totalSize += file.size;
        }
    }

    public synchronized long getSelectedSize() {
        long selectedSize = 0;
        List<LargeFile> filesCopy = new ArrayList<>(files);
        for (LargeFile file : filesCopy) {
            if (file.isSelected) {
                selectedSize += file.size;
            }
        }
        return selectedSize;
    }

    /**
     * Uses 1024 steps: 1536 gives "1.50 KB", exactly 1,048,576 gives "1.00 MB", and an empty
     * category shows "0 B".
     */
    public String getFormattedTotalSize() {
        if (totalSize < 1024) {
            return totalSize + " B";
        } else if (totalSize < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f KB", totalSize / 1024.0);
        } else if (totalSize < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f MB", totalSize / (1024.0 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2f GB", totalSize / (1024.0 * 1024 * 1024));
        }
    }

    public String getFormattedSelectedSize() {
        long selectedSize = getSelectedSize();
        if (selectedSize < 1024) {
            return selectedSize + " B";
        } else if (selectedSize < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f KB", selectedSize / 1024.0);
        } else if (selectedSize < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f MB", selectedSize / (1024.0 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2f GB", selectedSize / (1024.0 * 1024 * 1024));
        }
    }
}

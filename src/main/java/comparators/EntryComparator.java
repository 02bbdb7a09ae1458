/*
 * Compares ImageItem entries by size alone; kind is stored but never read.
 */
package comparators;

import java.util.Comparator;

import app.calbefen.ui.ImageItem;

/**
 * Kind 1: orders images by file size, smallest first (findDuplicateGroups stops a group's search at
 * the first file more than 1.2 times its seed's size, which needs this order).
 */
public final class EntryComparator implements Comparator<ImageItem> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ImageItem a, ImageItem b) {
        // Long.compare avoids the overflow that subtracting two long sizes and casting to int
        // could cause. Equal sizes give 0, so their relative order is left to the sort.
        return Long.compare(a.size, b.size);
    }
}

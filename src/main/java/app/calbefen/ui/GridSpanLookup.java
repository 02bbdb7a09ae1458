package app.calbefen.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size lookup installed on each group's image grid.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Every image takes one column of the grid.
     */
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}

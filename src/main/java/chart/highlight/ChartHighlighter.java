/*
 * Keeps a chart and a raw list of Highlight objects; the static helper scans such a list for the
 * smallest vertical pixel gap to a point among entries with one stack index.
 */
package chart.highlight;

import java.util.ArrayList;

import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;

public final class ChartHighlighter implements IHighlighter {
    public ChartInterface chart;
    public ArrayList highlights;

    /** Smallest vertical pixel distance to {@code yPx} among highlights with the given index. */
    public static float minDistanceForIndex(ArrayList list, float yPx, int stackIndex) {
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            Highlight highlight = (Highlight) list.get(i);
            int entryIndex = highlight.stackIndex;
            if (entryIndex == stackIndex) {
                float abs = Math.abs(highlight.yPx - yPx);
                if (abs < minDistance) {
                    minDistance = abs;
                }
            }
        }
        // Float.MAX_VALUE if the list is empty or nothing matches; yPx 10 with matches at 4 and 13
        // gives 3.
        return minDistance;
    }

}

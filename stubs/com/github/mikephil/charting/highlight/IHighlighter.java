// Stand-in for MPAndroidChart's IHighlighter (MPAndroidChart is not served), used only by the chart/highlight code; compile-only, no job reaches it.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
}

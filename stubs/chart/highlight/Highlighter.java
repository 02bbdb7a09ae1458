// Stand-in for MPAndroidChart's IHighlighter, used only by the chart/highlight fragment; compile-only, no job reaches it.
package chart.highlight;

public interface Highlighter {
}

// Stand-in for MPAndroidChart's ChartInterface, used only by the chart/highlight fragment; compile-only, no job reaches it.
package chart.interfaces;

public interface ChartInterface {
}

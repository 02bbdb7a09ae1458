/*
 * Mutable record of one highlighted point: data values x and y, pixel positions xPx and yPx, plus
 * data set and stack index.
 */
package chart.highlight;

public final class Highlight {
    public int stackIndex;
    public int dataSetIndex;
    public float x;
    public float y;

    public float xPx;
    public float yPx;

    @Override
    public final String toString() {
        return "Highlight, x: " + this.x + ", y: " + this.y + ", dataSetIndex: " + this.dataSetIndex + ", stackIndex (only stacked barentry): " + this.stackIndex;
    }
}

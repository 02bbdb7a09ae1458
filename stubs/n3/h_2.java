// Stand-in for MPAndroidChart's ViewPortHandler (shrunk name n3.h_2): c/d chart height/width, g/h x scale min/max.
package n3;

import android.graphics.Matrix;
import android.graphics.RectF;

public class h_2 {
    public final Matrix a = new Matrix();
    public final RectF b = new RectF();
    public float c;
    public float d;
    public float g = 1f;
    public float h = Float.MAX_VALUE;

    /** Keeps translation and scale within bounds; the stand-in draws unscaled, so nothing to do. */
    public void d(RectF content, Matrix matrix) {
    }
}

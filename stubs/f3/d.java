// Stand-in for MPAndroidChart's DataSet (shrunk name f3.d): o entries, p/q y max/min, r/s x max/min.
package f3;

import java.util.ArrayList;
import java.util.List;

public class d implements j3.b_2 {
    public List<e_2> o;
    public float p = -Float.MAX_VALUE;
    public float q = Float.MAX_VALUE;
    public float r = -Float.MAX_VALUE;
    public float s = Float.MAX_VALUE;
    /** Axis dependency: 0 left, 1 right. */
    public int d;

    public d(List<e_2> entries) {
        this.o = entries == null ? new ArrayList<e_2>() : entries;
        a();
    }

    /** Recomputes the minimum and maximum of x and y. */
    public void a() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        for (e_2 e : o) {
            p = Math.max(p, e.b);
            q = Math.min(q, e.b);
            r = Math.max(r, e.d);
            s = Math.min(s, e.d);
        }
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public e_2 d(float x, float closestToY, int rounding) {
        e_2 best = null;
        for (e_2 e : o) {
            if (best == null || Math.abs(e.d - x) < Math.abs(best.d - x)) {
                best = e;
            }
        }
        return best;
    }
}

// Stand-in for MPAndroidChart's ChartData (shrunk name f3.c_2): a/b y max/min, c/d x max/min, i the data sets.
package f3;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public List<j3.b_2> i = new ArrayList<j3.b_2>();

    /** The data set at the index, or null. */
    public j3.b_2 b(int index) {
        return index >= 0 && index < i.size() ? i.get(index) : null;
    }

    /** Recomputes the minimum and maximum over all sets. */
    public void a() {
        a = e = g = -Float.MAX_VALUE;
        b = f = h = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (j3.b_2 set : i) {
            f3.d s = (f3.d) set;
            s.a();
            a = Math.max(a, s.p);
            b = Math.min(b, s.q);
            c = Math.max(c, s.r);
            d = Math.min(d, s.s);
        }
    }

    /** The number of entries in all sets. */
    public int c() {
        int count = 0;
        for (j3.b_2 set : i) {
            count += ((f3.d) set).o.size();
        }
        return count;
    }
}

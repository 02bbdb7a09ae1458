// Stand-in for MPAndroidChart's LineDataSet (shrunk name f3.g_2).
package f3;

import java.util.List;

public class g_2 extends d {
    public final String label;

    public g_2(List<e_2> entries, String label) {
        super(entries);
        this.label = label;
    }
}

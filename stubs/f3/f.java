// Stand-in for MPAndroidChart's LineData (shrunk name f3.f).
package f3;

public class f extends c_2 {
    public f(j3.b_2... sets) {
        for (j3.b_2 set : sets) {
            i.add(set);
        }
        a();
    }
}

// Stand-in for MPAndroidChart's Entry (shrunk name f3.e_2): d is x, b is y.
package f3;

public class e_2 {
    public float b;
    public float d;

    public e_2(float x, float y) {
        this.d = x;
        this.b = y;
    }
}

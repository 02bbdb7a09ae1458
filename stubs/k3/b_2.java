// Stand-in for MPAndroidChart's ViewPortJob (shrunk name k3.b_2).
package k3;

import android.view.View;

public abstract class b_2 implements Runnable {
    public n3.h_2 d;
    public float f;
    public float g;
    public n3.f h;
    public View i;
}

// Stand-in for MPAndroidChart's MoveViewJob (shrunk name k3.a_2); j is its pool, b() takes a job.
package k3;

public class a_2 extends b_2 {
    public static final Pool j = new Pool();

    public static final class Pool {
        public Object b() {
            return new a_2();
        }
    }

    /** The stand-in chart always shows its whole window, so moving only redraws it. */
    @Override
    public void run() {
        if (i != null) {
            i.invalidate();
        }
    }
}

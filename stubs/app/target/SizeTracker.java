// Stand-in for Glide's ViewTarget.SizeDeterminer, used only by the app/target code; compile-only, no job reaches it.
package app.target;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class SizeTracker {
    public ArrayList callbacks;
    public View view;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public int getTargetSize(int viewSize, int paramSize, int paddingSize) {
        return 0;
    }
}

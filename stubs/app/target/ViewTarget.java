// Stand-in for Glide's ViewTarget, used only by the app/target code; compile-only, no job reaches it.
package app.target;

import android.view.View;

public class ViewTarget {
    public ViewTarget(View view) {
    }
}

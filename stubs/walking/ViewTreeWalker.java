// Stand-in for the IAB OMID TreeWalker, used only by MultiDispatcher; compile-only, no job reaches it.
package walking;

import android.view.View;

import org.json.JSONObject;

import processor.ViewProcessor;

public class ViewTreeWalker {
    public void visitView(View view, ViewProcessor processor, JSONObject state, boolean isMainView) {
    }
}

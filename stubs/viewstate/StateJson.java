// Stand-in for the IAB OMID state JSON helper, used only by MultiDispatcher; compile-only, no job reaches it.
package viewstate;

import org.json.JSONObject;

public final class StateJson {
    public static JSONObject create(int x, int y, int width, int height) {
        return new JSONObject();
    }
}

// Stand-in for Glide's DataUrlLoader, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package datauri;

import android.support.v4.media.session.ScreenCallbacks;

import app.loader.DataLoader;
import app.loader.LoadRequest;
import load.LoadOptions;

public class DataUriLoader implements DataLoader {
    public DataUriLoader(ScreenCallbacks decoder) {
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        return null;
    }
}

// Stand-in for Glide's DataUrlLoader, used only by MultiDispatcher; compile-only, no job reaches it.
package datauri;

import android.support.v4.media.session.ScreenCallbacks;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class DataUriLoader implements ModelLoader {
    public DataUriLoader(ScreenCallbacks decoder) {
    }

    /**
     * Refuses every model and builds no load data.
     */
    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}

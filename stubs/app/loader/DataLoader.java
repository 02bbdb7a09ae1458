// Stand-in for Glide's ModelLoader, used only by the app/loader fragments; compile-only, no job reaches it.
package app.loader;

import load.LoadOptions;

public interface DataLoader {
    boolean handles(Object model);

    LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options);
}

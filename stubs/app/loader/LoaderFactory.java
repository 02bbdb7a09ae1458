// Stand-in for Glide's ModelLoaderFactory, used only by the app/loader code; compile-only, no job reaches it.
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;

public interface LoaderFactory {
    ModelLoader createLoader(MultiLoaderFactory multiFactory);
}

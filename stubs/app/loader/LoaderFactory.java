// Stand-in for Glide's ModelLoaderFactory, used only by the app/loader fragments; compile-only, no job reaches it.
package app.loader;

public interface LoaderFactory {
    DataLoader createLoader(MultiLoaderFactory multiFactory);
}

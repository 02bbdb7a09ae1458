// Stand-in for Glide's MultiModelLoaderFactory, used only by the app/loader code; compile-only, no job reaches it.
package app.loader;

public class MultiLoaderFactory {
}

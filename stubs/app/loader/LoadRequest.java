// Stand-in for Glide's ModelLoader.LoadData, used only by the app/loader fragments; compile-only, no job reaches it.
package app.loader;

public class LoadRequest {
}

// Stand-in for Glide's GlideUrl, used only by the app/loader fragments; compile-only, no job reaches it.
package app.loader;

import java.net.URL;

public class UrlModel {
    public UrlModel(URL url) {
    }
}

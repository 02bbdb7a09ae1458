/*
 * Adapts String and URL models for a delegate ModelLoader: type 0 turns a string into a Uri, any
 * other type wraps a URL in a GlideUrl, and the delegate then builds the load data.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

public final class StringUrlLoader implements ModelLoader {

    public final ModelLoader delegate;
    public final int type;

    public StringUrlLoader(ModelLoader delegate, int index) {
        this.type = index;
        this.delegate = delegate;
    }

    /**
     * Accepts every model without inspecting it; only the cast fails, when the model is not a
     * String for type 0 or a URL otherwise.
     */
    @Override
    public final boolean handles(Object model) {
        switch (type) {
            case 0:
                String location = (String) model;
                return true;
            default:
                URL url = (URL) model;
                return true;
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        int i = this.type;
        ModelLoader delegate = this.delegate;
        switch (i) {
            case 0:
                String location = (String) model;
                Uri uri = null;
                Uri parsedUri = null;
                // A null or empty string gives no Uri. A string starting with '/' or parsing
                // without a scheme becomes a file Uri, so "images/a.png" is treated as a file
                // path; a string with a scheme, such as content:, is used as parsed.
                if (!TextUtils.isEmpty(location)) {
                    if (location.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(location));
                    } else {
                        Uri parsed = Uri.parse(location);
                        if (parsed.getScheme() == null) {
                            uri = Uri.fromFile(new File(location));
                        } else {
                            parsedUri = parsed;
                            uri = parsedUri;
                        }
                    }
                }
                // Returns null, meaning no load, when there is no Uri or the delegate cannot
                // handle it.
                if (uri == null || !delegate.handles(uri)) {
                    return null;
                }
                return delegate.buildLoadData(uri, width, height, options);
            default:
                URL url = (URL) model;
                return delegate.buildLoadData(new GlideUrl(url), width, height, options);
        }
    }
}

// Stand-in for Glide's ImageHeaderParserUtils, used only by AdHolder's type 3 fragment; compile-only, no job reaches it.
package header;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

public final class ImageHeaders {
    public static int getOrientation(ArrayPool pool, InputStream stream, List parsers) throws IOException {
        return 0;
    }

    public static ImageHeaderParser.ImageType getType(ArrayPool pool, InputStream stream, List parsers) throws IOException {
        return null;
    }
}

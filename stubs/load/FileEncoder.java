// Stand-in for Glide's Encoder, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package load;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, LoadOptions options);
}

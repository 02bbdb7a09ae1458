// Stand-in for Glide's FileLoader.FileOpener, used only by the app/loader fragments; compile-only, no job reaches it.
package app.loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOpener {
    Class getDataClass();

    void close(Object data) throws IOException;

    Object open(File file) throws FileNotFoundException;
}

// Stand-in for Glide's RecyclableBufferedInputStream, used only by AdHolder's type 3; compile-only, no job reaches it.
package bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

public class BufferedImageStream extends FilterInputStream {
    public int markLimit;
    public byte[] buffer;

    public BufferedImageStream(InputStream in) {
        super(in);
    }

    /**
     * This does nothing, whereas Glide's stream rewinds to its mark and throws when the mark is no
     * longer valid.
     */
    @Override
    public synchronized void reset() {
    }
}

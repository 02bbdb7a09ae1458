// Stand-in for Glide's ImageReader, used only by AdHolder's type 3; compile-only, no job reaches it.
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    void stopGrowingBuffers();

    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}

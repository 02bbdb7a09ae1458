/*
 * Supplies Glide with local data for one model: loadData opens or decodes it, keeps it in result
 * and hands it to the callback, and cleanup later closes that same result, so cleanup only has
 * work after a successful load. Cancellation does nothing, and the data source is always reported
 * as LOCAL.
 */
package app.loader;

import android.util.Log;

import com.bumptech.glide.load.model.FileLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Type 0 decodes model as a String through the ScreenCallbacks source. Any other type opens model as a File
 * through a FileOpener.
 */
public final class ResourceDataFetcher implements com.bumptech.glide.load.data.DataFetcher {

    /**
     * Set by loadData before the callback runs, so cleanup can close it even if the callback
     * throws; stays null when the first load fails.
     */
    public Object result;
    public final int type;
    public final Object model;
    public final Object source;

    public ResourceDataFetcher(int type, Object model, Object source) {
        this.type = type;
        this.model = model;
        this.source = source;
    }

    @Override
    public final Class getDataClass() {
        switch (type) {
            default:
                return ((FileLoader.FileOpener) source).getDataClass();
            case 0:
                // Mode 25 reports ByteBuffer; every other mode reports InputStream.
                int sourceKind = ((android.support.v4.media.session.ScreenCallbacks) source).mode;
                return sourceKind != 25 ? InputStream.class : ByteBuffer.class;
        }
    }

    @Override
    public final void cleanup() {
        Object openedData = result;
        // Close errors are ignored and result is not cleared, so a second cleanup closes the same
        // object again.
        switch (type) {
            default:
                if (openedData != null) {
                    try {
                        ((FileLoader.FileOpener) source).close(openedData);
                    } catch (IOException unused) {
                    }
                }
                return;
            case 0:
                if (openedData != null) {
                    try {
                        ((InputStream) openedData).close();
                    } catch (IOException unused2) {
                    }
                }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        // Failures reach onLoadFailed instead of being thrown, but only FileNotFoundException for
        // files and IllegalArgumentException for decoding; any other exception propagates to the
        // caller.
        switch (type) {
            default:
                try {
                    result = ((FileLoader.FileOpener) source).open((File) model);
                    callback.onDataReady(result);
                } catch (FileNotFoundException e) {
                    if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                        Log.d("FileLoader", "Failed to open file", e);
                    }
                    callback.onLoadFailed(e);
                }
                break;
            case 0:
                try {
                    result = android.support.v4.media.session.ScreenCallbacks.decodeDataUrl((String) model);
                    callback.onDataReady(result);
                } catch (IllegalArgumentException decodeError) {
                    callback.onLoadFailed(decodeError);
                }
        }
    }
}

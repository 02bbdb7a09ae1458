/*
 * Logs each file the media scanner finishes, with its path and the content URI it got. Kind 0 logs
 * under the multi-photo tag and any other kind under a general scanner tag; neither changes any
 * state.
 */
package app.multiphoto.compress;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {

	public final int kind;

	public MediaScanLogger(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		switch(kind) {
			case 0: {
				Log.d("MultiPhotoCompress", "Scanned file: " + path + " -> URI: " + uri);
				break;
			}
			default: {
				Log.d("MediaScanner", "Scanned file: " + path + " -> URI: " + uri);
				break;
			}
		}
	}
}

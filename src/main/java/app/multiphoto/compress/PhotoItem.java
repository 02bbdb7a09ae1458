/*
 * Mutable record for one image that was found: its content URI, byte size, file path and checked
 * state.
 */
package app.multiphoto.compress;

import android.net.Uri;

public final class PhotoItem {
	public Uri uri;
	public long size;
	public String path;
	public boolean selected;
}

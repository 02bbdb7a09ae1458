/*
 * One image: path, byte size, mutable selection flag, and an index starting at -1.
 */
package app.calbefen.ui;

public final class ImageItem {
    public final String path;
    public final long size;
    public boolean selected;
    public int index = -1;

    public ImageItem(String path, long size) {
        this.path = path;
        this.size = size;
        this.selected = false;
    }
}

/*
 * Holds the list of images that form one duplicate group.
 */
package app.calbefen.ui;

import java.util.List;

public final class ImageGroup {
    public final List<ImageItem> images;

    public ImageGroup(List<ImageItem> images) {
        this.images = images;
    }
}

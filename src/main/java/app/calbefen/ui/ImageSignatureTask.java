/*
 * Processes one image of a duplicate scan, meant to run alongside other such tasks over the same
 * two shared maps. It skips files it cannot read. Otherwise it adds the image to the group list
 * under its hash key, then stores its signature under its path, taking each map's own lock in that
 * order.
 */
package app.calbefen.ui;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

/**
 * Mode 8: one image of CalbeFenActivity's full scan. Like HashScanTask, without the progress
 * counter: computes the image's signature and files it under its hash key.
 */
public final class ImageSignatureTask implements Runnable {
    public final CalbeFenActivity activity;
    public final ImageItem item;
    public final HashMap<String, ImageSignature> signatures;
    public final HashMap<String, List<ImageItem>> groups;
    /**
     * Stored but never read by run.
     */
    public final int mode;

    public ImageSignatureTask(CalbeFenActivity activity, ImageItem item, HashMap<String, ImageSignature> signatures,
               HashMap<String, List<ImageItem>> groups, int mode) {
        this.activity = activity;
        this.item = item;
        this.signatures = signatures;
        this.groups = groups;
        this.mode = mode;
    }

    @Override
    public final void run() {
        File file = new File(item.path);
        // A missing or unreadable file leaves no trace in either map.
        if (!file.exists() || !file.canRead()) return;
        ImageSignature signature = CalbeFenActivity.computeImageSignature(item.path);
        // When no signature can be computed, the item is likewise left out of both maps.
        if (signature == null) return;
        // findDuplicateGroups locks the group map, and the signatures under their own lock.
        synchronized (groups) {
            // computeIfAbsent uses ListFactory only for a key not yet in the map. Images with
            // equal keys therefore share one list.
            groups.computeIfAbsent(signature.hashKey(), new ListFactory(2)).add(item);
        }
        synchronized (signatures) {
            // Keyed by path, so the same path scanned twice keeps only the later signature.
            signatures.put(item.path, signature);
        }
    }
}

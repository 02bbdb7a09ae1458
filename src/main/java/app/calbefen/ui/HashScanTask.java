package app.calbefen.ui;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Hashes one image and files it into the shared signature map and hash groups, counting every
 * image, whether or not it yields a signature.
 */
public final class HashScanTask implements Runnable {
    public final CalbeFenActivity activity;
    public final ImageItem entry;
    public final java.util.Map<String, ImageSignature> hashesByPath;
    public final java.util.Map<String, List<ImageItem>> groups;
    public final int[] counter;
    public final int flushEvery;
    public final int total;

    public HashScanTask(CalbeFenActivity activity, ImageItem entry,
                        HashMap<String, ImageSignature> hashesByPath,
                        HashMap<String, List<ImageItem>> groups,
                        int[] counter, int flushEvery, int total) {
        this.activity = activity;
        this.entry = entry;
        this.hashesByPath = hashesByPath;
        this.groups = groups;
        this.counter = counter;
        this.flushEvery = flushEvery;
        this.total = total;
    }

    @Override
    public final void run() {
        
        CalbeFenActivity activity = this.activity;
        ImageItem img = this.entry;
        java.util.Map<String, ImageSignature> imageDataMap = this.hashesByPath;
        java.util.Map<String, List<ImageItem>> hashGroups = this.groups;
        int[] hashedCount = this.counter;
        int flushEvery = this.flushEvery;
        int totalImages = this.total;

        
        ImageSignature imageData = null;
        try {
            java.io.File imgFile = new java.io.File(img.path);
            if (imgFile.exists() && imgFile.canRead()) {
                imageData = CalbeFenActivity.computeImageSignature(img.path);
            }
        } catch (Exception e) {
            // A failure is logged and the image is left out of the groups.
            e.printStackTrace();
        }
        // Every task locks the same signature map, so the map, the groups and the shared counter
        // change under one lock. Missing or unreadable files, and images without a signature,
        // still advance the counter, so processed reaches totalImages.
        synchronized (imageDataMap) {
            if (imageData != null) {
                imageDataMap.put(img.path, imageData);
                java.util.List<ImageItem> group = hashGroups.computeIfAbsent(imageData.hashKey(), new ListFactory(1));
                group.add(img);
            }
            int processed = hashedCount[0] + 1;
            hashedCount[0] = processed;
            // publish intermediate results every flushEvery images and at the end
            if (processed % flushEvery == 0 || processed == totalImages) {
                java.util.Map<String, List<ImageItem>> dupGroups = CalbeFenActivity.findDuplicateGroups(hashGroups, imageDataMap);
                // The UI thread gets its own HashMap, so groups added later do not appear
                // in the map it iterates.
                java.util.HashMap<String, List<ImageItem>> copy = new java.util.HashMap<>(dupGroups);
                // The UI side gets the count as it was at this flush, so only the last flush
                // sees it equal totalImages.
                activity.runOnUiThread(new MultiTaskRunnable(activity, copy, new int[]{processed}, totalImages));
            }
        }
    }
}

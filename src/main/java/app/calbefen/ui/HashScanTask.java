package app.calbefen.ui;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Hashes one image and files it into the shared signature map and hash groups, counting only
 * images that yield a signature.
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

        int zeroValue = CalbeFenActivity.ZERO_VALUE;
        
        activity.getClass();
        try {
            java.io.File imgFile = new java.io.File(img.path);
            // Missing or unreadable files, and images without a signature, do not advance the
            // counter; processed can then never equal totalImages.
            if (imgFile.exists() && imgFile.canRead()) {
                ImageSignature imageData = CalbeFenActivity.computeImageSignature(img.path);
                if (imageData == null) return;
                // Every task locks the same signature map, so the map, the groups and the shared
                // counter change under one lock.
                synchronized (imageDataMap) {
                    imageDataMap.put(img.path, imageData);
                    java.util.List<ImageItem> group = hashGroups.computeIfAbsent(imageData.hashKey(), new ListFactory(1));
                    group.add(img);
                    int processed = hashedCount[0] + 1;
                    hashedCount[0] = processed;
                    // publish intermediate results every flushEvery images and at the end
                    if (processed % flushEvery == 0 || processed == totalImages) {
                        java.util.Map<String, List<ImageItem>> dupGroups = CalbeFenActivity.findDuplicateGroups(hashGroups, imageDataMap);
                        // The UI thread gets its own HashMap, so groups added later do not appear
                        // in the map it iterates.
                        java.util.HashMap<String, List<ImageItem>> copy = new java.util.HashMap<>(dupGroups);
                        // hashedCount is passed by reference; the UI side reads it when it runs,
                        // which may be after later increments.
                        activity.runOnUiThread(new MultiTaskRunnable(activity, copy, hashedCount, totalImages));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the image is skipped without advancing the counter.
            e.printStackTrace();
        }
    }
}

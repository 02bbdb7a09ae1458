/*
 * Runs the duplicate-image scan, chosen by mode. Mode 0 reads MediaStore images and keeps only
 * those of at least 10 KB that share a 100 KB size bucket. It hashes them through HashScanTask on
 * activity.executor, stopping submissions after 12 seconds and waiting no more than 15 seconds in
 * all. If no duplicate group results, it runs TaskRunner step 5 on the UI thread and starts mode 2
 * on a new thread. Mode 2 rescans every image with ImageSignatureTask on its own pool, with no
 * filter or time limit. Modes 1, 3 and others are UI steps that hide animLayout.
 */
package app.calbefen.ui;

import android.database.Cursor;
import android.view.View;

import app.task.TaskRunner;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScanTask implements Runnable {
    public final int mode;
    public final CalbeFenActivity activity;

    public ScanTask(CalbeFenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                
                // One start time governs both the 12 second submit cutoff and the 15 second wait
                // budget.
                long startTime = System.currentTimeMillis();
                ArrayList<ImageItem> imageList = new ArrayList<>();
                android.content.ContentResolver contentResolver = activity.getContentResolver();
                android.net.Uri externalUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Only _data and _size are read from the cursor; the other projected columns go
                // unused.
                String[] projection = { "_data", "_size", "date_modified", "width", "height" };
                String sortOrder = "date_modified DESC";
                // group by size in 100 KB buckets; only buckets with several images are candidates
                java.util.Map<Long, java.util.List<ImageItem>> sizeGroups = new java.util.HashMap<>();
                try (android.database.Cursor cursor = contentResolver.query(externalUri, projection, null, null, sortOrder)) {
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            // Files under 10240 bytes are dropped before bucketing.
                            if (size < 10 * 1024) continue;
                            // Integer division puts 150,000 and 200,000 bytes in bucket 1, and
                            // 210,000 bytes in bucket 2.
                            sizeGroups.computeIfAbsent(size / (100 * 1024), new ListFactory(0)).add(new ImageItem(path, size));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The order of imageList follows HashMap iteration over buckets, not the date sort
                // of the query.
                for (java.util.List<ImageItem> group : sizeGroups.values()) {
                    if (group.size() > 1) imageList.addAll(group);
                }

                if (!imageList.isEmpty()) {
                    java.util.HashMap<String, ImageSignature> hashMap = new java.util.HashMap<>();
                    java.util.HashMap<String, List<ImageItem>> hashGroups = new java.util.HashMap<>();
                    java.util.List<Future<?>> futures = new java.util.ArrayList<>();
                    int totalImages = imageList.size();
                    int batchSize = 20;
                    // Ceiling division: 45 images give (45 + 19) / 20 = 3 batches of 20, 20 and 5.
                    int batches = (totalImages + batchSize - 1) / batchSize;
                    int[] hashedCount = {0};
                    // There is at least one flush every 20 images. With 45 images, max(9, 20) =
                    // 20, so flushes happen at 20, 40 and 45. With 500 images, a flush happens
                    // every 100.
                    int flushEvery = Math.max(totalImages / 5, batchSize);
                    for (int batchIdx = 0; batchIdx < batches; batchIdx++) {
                        // Once 12 seconds have passed, later batches are never submitted, so
                        // hashedCount stays below totalImages and the final flush in HashScanTask
                        // does not happen.
                        if (System.currentTimeMillis() - startTime > 12000) break;
                        for (ImageItem img : imageList.subList(batchIdx * batchSize, Math.min((batchIdx + 1) * batchSize, totalImages))) {
                            HashScanTask task = new HashScanTask(activity, img, hashMap, hashGroups, hashedCount, flushEvery, totalImages);
                            futures.add(activity.executor.submit(task));
                        }
                    }
                    // wait for the hashes within a 15 second budget overall
                    long remaining = 15000 - (System.currentTimeMillis() - startTime);
                    for (Future<?> future : futures) {
                        if (remaining <= 0) break;
                        try {
                            // Each wait is capped by the budget still left. A timeout cancels that
                            // future with interruption. When the budget runs out, the loop stops,
                            // and the futures not yet waited on are left alone.
                            future.get(remaining, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException e) {
                            future.cancel(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        remaining = 15000 - (System.currentTimeMillis() - startTime);
                    }
                    java.util.Map<String, List<ImageItem>> dupGroups = CalbeFenActivity.findDuplicateGroups(hashGroups, hashMap);
                    // An empty result leads to the full rescan in mode 2, which is started on its
                    // own thread so it stays off the UI thread.
                    if (dupGroups.size() < 1) {
                        activity.runOnUiThread(new TaskRunner(activity, 5));
                        new Thread(new ScanTask(activity, 2)).start();
                    } else {
                        activity.runOnUiThread(new ResultPublisher(activity, (ConcurrentHashMap) dupGroups, 0));
                    }
                } else {
                    // With no candidate images at all, mode 1 runs on the UI thread and shows
                    // noFileLayout.
                    activity.runOnUiThread(new ScanTask(activity, 1));
                }
                
            }  break;
            case 1: {
                
                activity.animLayout.setVisibility(View.GONE);
                activity.noFileLayout.setVisibility(View.VISIBLE);
                
            }  break;
            case 2: {
                
                
                // Unlike mode 0, this pass keeps every image: no size floor, no bucket filter.
                java.util.List<ImageItem> imageList = new java.util.ArrayList<>();
                Cursor cursor = activity.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_size", "date_modified"}, null, null, "date_modified DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            imageList.add(new ImageItem(path, size));
                        }
                    } catch (Throwable e) {
                        try {
                            cursor.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                        throw e;
                    }
                }
                if (cursor != null) cursor.close();
                // A separate four-thread pool is created for this pass and shut down once all
                // futures have been waited on.
                java.util.concurrent.ExecutorService executorService = java.util.concurrent.Executors.newFixedThreadPool(4);
                int totalImages = imageList.size();
                int batchSize = 20;
                int batches = (totalImages + batchSize - 1) / batchSize;
                java.util.HashMap<String, java.util.List<ImageItem>> hashGroups = new java.util.HashMap<>();
                java.util.HashMap<String, ImageSignature> hashMap = new java.util.HashMap<>();
                java.util.List<java.util.concurrent.Future<?>> futures = new java.util.ArrayList<>();
                for (int batchIdx = 0; batchIdx < batches; batchIdx++) {
                    for (ImageItem img : imageList.subList(batchIdx * batchSize, Math.min((batchIdx + 1) * batchSize, totalImages))) {
                        futures.add(executorService.submit(new ImageSignatureTask(activity, img, hashMap, hashGroups, 8)));
                    }
                }
                for (java.util.concurrent.Future<?> future : futures) {
                    try {
                        // get has no timeout here, so this pass waits for every hash, however long
                        // it takes.
                        future.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                executorService.shutdown();
                java.util.Map<String, List<ImageItem>> dupGroups = CalbeFenActivity.findDuplicateGroups(hashGroups, hashMap);
                // Mode 1 takes ResultPublisher's default branch, which appends the groups and
                // schedules mode 4.
                activity.runOnUiThread(new ResultPublisher(activity, (ConcurrentHashMap<String, List<ImageItem>>) dupGroups, 1));
                
            }  break;
            // MultiTaskRunnable posts mode 3 after the last interim flush. Mode 4, which
            // ResultPublisher posts, falls to the default branch below.
            case 3: {
                
                activity.animLayout.setVisibility(View.GONE);
                
            }  break;
            default: {
                
                activity.animLayout.setVisibility(View.GONE);
                
            }   break;
        }
    }
}

/*
 * Finds photos, shrinks the ones the user picks and saves the copies as new gallery images, then
 * shows an ad or a result screen. Each picked photo is decoded, scaled to half its width and
 * height, and written to MediaStore as a JPEG at quality 90; if deleteOriginals is set, the source
 * image is removed too. On Android 10 and later, a source image the app may not delete raises a
 * system consent prompt, and its URI waits in pendingDeleteUris. Answers come back through
 * onActivityResult with request code 102, and the result flow resumes only after the last answer.
 * Storage permission must be granted (request code 101) before startOptimization runs.
 * startOptimization hands work to a single background executor, and compressImages reports back
 * through runOnUiThread.
 */
package com.galnonex.brzyeec.act.allcompress;

import android.Manifest;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.ConsentHandler;
import ads.InterstitialManager;
import analytics.Analytics;
import app.multiphoto.compress.AnimationEndListener;
import app.multiphoto.compress.LoadImagesTask;
import app.multiphoto.compress.MediaScanLogger;
import app.multiphoto.compress.MultiPhotoClickListener;
import app.multiphoto.compress.PhotoAdapter;
import app.multiphoto.compress.PhotoItem;

public class MultiPhotoCompressActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout scanAnimLayout;
    public LottieAnimationView scanAnimView;
    public TextView selectionInfoText;
    public LinearLayout autoDeleteLayout;
    public LinearLayout emptyView;
    public PhotoAdapter adapter;

    public LinearLayout animLayout;
    public ImageView gifView;

    /**
     * FIFO of source URIs waiting for user consent. Each answer with request code 102 polls
     * exactly one, so prompts and URIs pair up in the order they were queued.
     */
    public final java.util.Queue<Uri> pendingDeleteUris = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /**
     * True while a delete prompt is outstanding. onActivityResult recomputes it from the queue and
     * will not show the result while it is true.
     */
    public boolean awaitingDeleteConsent = false;

    /**
     * Items whose compressed copy was saved in the latest compressImages run. The list is replaced
     * as a whole at the end of each run.
     */
    public final ArrayList<PhotoItem> compressedItems = new ArrayList<>();
    /**
     * Read by compressImages for every item. When true, each source is deleted right after its
     * copy is saved.
     */
    public boolean deleteOriginals = false;
    public ImageView autoDeleteIcon;
    public TextView compressButton;
    public TextView selectAllButton;
    /**
     * Kept in step with the adapter by updateSelectAllState.
     */
    public boolean allSelected = false;

    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;

    public boolean pendingFlag = false;

    /**
     * Set at the end of compressImages from compressedCount. onActivityResult checks it before
     * moving on to the ad or the result screen.
     */
    public boolean hasCompressed;

    /**
     * While true, onBackPressed swallows the back press even when no optimization is running.
     */
    public boolean backBlocked = true;

    public final ArrayList selectedItems = new ArrayList<>();

    /**
     * Incremented once per successfully saved copy and never reset by compressImages, so it
     * accumulates across runs in the same activity. It is sent to the result screen as
     * compressed_count.
     */
    public int compressedCount = 0;
    public int totalCount = 0;
    public boolean resultShown = false;

    public static final int INITIAL_COUNT = 0;
    /**
     * The delete prompt and onActivityResult both use the literal 102, which must keep matching
     * this value.
     */
    public static final int RC_DELETE_PERM = 102;

    /**
     * Single thread, so queued tasks run one at a time in submit order. It is created in onCreate
     * before startOptimization can be called, and shut down in onDestroy.
     */
    public ExecutorService executor;

    public Handler mainHandler;

    /**
     * Processes the items one by one, and a failure on one item is logged without stopping the
     * loop. Bitmaps are recycled on every path to limit memory use with large photos. Only a
     * Throwable that is not an Exception or OutOfMemoryError escapes; in that case the count, the
     * flag and compressedItems are left untouched.
     */
    public static void compressImages(MultiPhotoCompressActivity activity, List<PhotoItem> items) {
        // Collects only the items whose copy was saved. It replaces compressedItems after the
        // loop.
        ArrayList newCompressedItems = new ArrayList();
        // Advances for every item, whether or not it succeeded, so it matches the item's position
        // in the list. It goes into the file name.
        int index = 0;
        for (PhotoItem item : items) {
            Bitmap mediaBitmap = null;
            Bitmap scaledBitmap = null;
            String savedFilePath;
            try {
                ContentResolver contentResolver = activity.getContentResolver();
                Uri itemUri = item.uri;
                mediaBitmap = MediaStore.Images.Media.getBitmap(contentResolver, itemUri);
                // Integer halving with filtering, so the copy has a quarter of the pixels. For
                // example, 4000x3000 becomes 2000x1500, and an odd width of 1001 becomes 500.
                scaledBitmap = Bitmap.createScaledBitmap(mediaBitmap, mediaBitmap.getWidth() / 2, mediaBitmap.getHeight() / 2, true);
                // Returns the new content URI as a string, or null on any failure. A null skips
                // the bookkeeping below.
                savedFilePath = activity.saveBitmapToMediaStore(scaledBitmap, index);
                String originalPath = item.path;
                String tag = "MultiPhotoCompress";
                if (savedFilePath != null) {
                    int compressedSize;
                    int originalSize;
                    ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                    mediaBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
                    originalSize = baos1.toByteArray().length;
                    ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos2);
                    compressedSize = baos2.toByteArray().length;
                    newCompressedItems.add(item);
                    Uri savedUri = Uri.parse(savedFilePath);
                    String realPath = savedUri.getPath();
                    // Asks the media scanner to index the new JPEG, using the path part of the
                    // returned URI. MediaScanLogger receives the completion callback.
                    MediaScannerConnection.scanFile(activity, new String[]{realPath}, new String[]{"image/jpeg"}, new MediaScanLogger(0));
                    if (activity.deleteOriginals) {
                        try {
                            // Before Android 10, the source is deleted as a plain file through
                            // item.path and then rescanned so the gallery drops its entry. From
                            // Android 10 on, it is deleted through the content resolver by its
                            // URI.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                File originalFile = new File(originalPath);
                                if (originalFile.exists() && originalFile.delete()) {
                                    Log.d(tag, "原文件已删除: " + originalPath);
                                    MediaScannerConnection.scanFile(activity, new String[]{originalPath}, null, null);
                                } else {
                                    Log.e(tag, "删除原文件失败: " + originalPath);
                                }
                            } else {
                                ContentResolver resolver = activity.getContentResolver();
                                try {
                                    // Returns the number of rows removed. Zero means nothing was
                                    // deleted and is only logged.
                                    int result = resolver.delete(itemUri, null, null);
                                    if (result > 0) {
                                        Log.d(tag, "原文件已删除: " + originalPath);
                                    } else {
                                        Log.e(tag, "删除原文件失败: " + originalPath);
                                    }
                                } catch (RecoverableSecurityException e) {
                                    // Scoped storage: ask the user to allow deleting the original
                                    try {
                                        // The flag is raised before the system prompt opens. Each
                                        // item that needs consent queues its URI, one per prompt.
                                        activity.awaitingDeleteConsent = true;
                                        // Request code 102 routes the user's answer to
                                        // onActivityResult, which deletes the queued URI. The loop
                                        // does not wait, so several prompts may be launched during
                                        // one run.
                                        activity.startIntentSenderForResult(e.getUserAction().getActionIntent().getIntentSender(),
                                                102, null, 0, 0, 0);
                                        activity.pendingDeleteUris.add(itemUri);
                                    } catch (IntentSender.SendIntentException ex) {
                                        Log.e(tag, "无法启动授权请求: " + ex.getMessage(), ex);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(tag, "删除文件时出错: " + e.getMessage(), e);
                        }
                    }
                    // Counts the copy as done whether the source deletion succeeded, failed or is
                    // still awaiting consent.
                    activity.compressedCount = activity.compressedCount + 1;
                } else {
                    Log.e(tag, "Failed to save compressed image for item: " + originalPath);
                }
                // Frees both bitmaps as soon as the item is done rather than waiting for the next
                // collection.
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
                if (!mediaBitmap.isRecycled()) {
                    mediaBitmap.recycle();
                }
            } catch (OutOfMemoryError oom) {
                String tag = "MultiPhotoCompress";
                Log.e(tag, "Out of memory error while processing image: " + oom.getMessage(), oom);
                System.gc();
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
                if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
                    mediaBitmap.recycle();
                }
            } catch (IOException ioe) {
                String tag = "MultiPhotoCompress";
                Log.e(tag, "IO error while processing image: " + ioe.getMessage(), ioe);
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
                if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
                    mediaBitmap.recycle();
                }
            } catch (Exception e) {
                String tag = "MultiPhotoCompress";
                Log.e(tag, "Unexpected error while processing image: " + e.getMessage(), e);
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
                if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
                    mediaBitmap.recycle();
                }
            } catch (Throwable th) {
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
                if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
                    mediaBitmap.recycle();
                }
                throw th;
            }
            index++;
            // Requests a collection after each item so the next decode starts with the previous
            // bitmaps released.
            System.gc();
        }
        // Reflects the running total, not just this run. A run where every item fails still reads
        // true if an earlier run saved something.
        activity.hasCompressed = activity.compressedCount > 0;
        activity.compressedItems.clear();
        activity.compressedItems.addAll(newCompressedItems);
        // Mode 1 of LoadImagesTask runs on the UI thread only after the counts and compressedItems
        // are final.
        activity.runOnUiThread(new LoadImagesTask(activity, 1));
    }

    /**
     * Inserts a MediaStore image row, streams the bitmap into it as JPEG at quality 90, and
     * returns the row's URI string. Any failure returns null.
     */
    public final String saveBitmapToMediaStore(Bitmap bitmap, int index) {
        try {
            // Milliseconds plus the item index keeps names apart within one run, for example
            // compressed_image_<millis>_3.jpg for the fourth item.
            String fileName = "compressed_image_" + System.currentTimeMillis() + "_" + index + ".jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // From Android 10 on, the file goes under Pictures/BreezyClean and is marked pending
            // while it is written. Earlier versions use MediaStore's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/BreezyClean");
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            }
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Log.e("MultiPhotoCompress", "Failed to create new MediaStore record.");
                return null;
            }
            // The stream is closed by try-with-resources before the pending flag is cleared below.
            try (OutputStream outputStream = this.getContentResolver().openOutputStream(uri)) {
                if (outputStream == null) {
                    Log.e("MultiPhotoCompress", "Failed to open output stream for: " + uri);
                    return null;
                }
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    Log.e("MultiPhotoCompress", "Failed to compress bitmap to output stream");
                    return null;
                }
            }
            // Clearing IS_PENDING makes the finished image visible to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                this.getContentResolver().update(uri, values, null, null);
            }
            return uri.toString();
        } catch (Exception e) {
            Log.e("MultiPhotoCompress", "Error saving image: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * The animation layout is shown before the task is queued, and onBackPressed treats its
     * visibility as work in progress. Mode 0 of LoadImagesTask runs on the single background
     * thread.
     */
    public final void startOptimization() {
        this.animLayout.setVisibility(View.VISIBLE);
        executor.execute(new LoadImagesTask(this, 0));
    }

    /**
     * Chooses the first interstitial type if one is loaded, otherwise the second. With no ad, it
     * opens the result screen with both counts and finishes this activity. resultShown keeps the
     * result screen from opening twice.
     */
    public final void showInterstitialOrResult() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else if (maxInterstitialAd != null) {
            maxInterstitialAd.showAd(this);
        } else if (!resultShown) {
            resultShown = true;
            Intent intent = new Intent(this, MultiPhotoCompressResultActivity.class);
            intent.putExtra("compressed_count", compressedCount);
            intent.putExtra("total_count", totalCount);
            startActivityWithLog(this, intent);
            finish();
        }
    }

    /**
     * Counts selected adapter items to set the toggle label. For example, 5 of 6 selected shows
     * SelectAll, and an empty list also shows SelectAll because totalItems must be above zero.
     */
    public final void updateSelectAllState() {
        int selectedCount = 0;
        for (PhotoItem item : adapter.items) {
            if (item.selected) selectedCount++;
        }

        int totalItems = adapter.items.size();
        if (selectedCount == totalItems && totalItems > 0) {
            allSelected = true;
            selectAllButton.setText("UnSelectAll");
        } else {
            allSelected = false;
            selectAllButton.setText("SelectAll");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) { // delete consent request
            // Each answer deletes the next queued URI, whatever resultCode the prompt returned. A
            // refusal shows up as a failed delete, which is caught and logged.
            Uri pendingDeleteUri = pendingDeleteUris.poll();
            if (pendingDeleteUri != null) {
                try {
                    ContentResolver resolver = this.getContentResolver();
                    resolver.delete(pendingDeleteUri, null, null);
                    Log.d("MultiPhotoCompress", "用户授权后删除文件成功");
                } catch (Exception e) {
                    Log.e("MultiPhotoCompress", "用户授权后删除文件失败: " + e.getMessage(), e);
                }
            }
            // Recomputed from the queue, so the result flow waits for the last answer. With three
            // queued URIs, the first two answers leave it true and the third clears it.
            awaitingDeleteConsent = !pendingDeleteUris.isEmpty();
            if (hasCompressed && !awaitingDeleteConsent) {
                showInterstitialOrResult();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The compress animation being visible means work is running, so back is refused with a
        // toast.
        boolean optimizing = animLayout.getVisibility() == View.VISIBLE;
        if (optimizing) {
            Toast.makeText(this, getString(R.string.toast_optimizing_wait), Toast.LENGTH_LONG).show();
            return;
        }
        // Outside of optimization, back works only after backBlocked has been cleared.
        if (!backBlocked) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_compress);

        // Must exist before startOptimization runs, which can happen later in this same method
        // once permission is already granted.
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        // On API 32 and above, content is drawn behind transparent system bars with dark bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(windowInsetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(windowInsetsController);
                LightSystemBars.navigationBars(windowInsetsController);
            }

            // Pad the content by the system bar heights
            View content = findViewById(android.R.id.content);
            // Pads the content by the platform's status and navigation bar heights. A resource
            // that is not found gives id 0, and that side is padded by 0.
            int statusResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusResId > 0 ? getResources().getDimensionPixelSize(statusResId) : 0;
            int navResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = navResId > 0 ? getResources().getDimensionPixelSize(navResId) : 0;
            content.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }

        recyclerView = findViewById(R.id.recycler_view);
        selectionInfoText = findViewById(R.id.tv_selection_info);
        autoDeleteLayout = findViewById(R.id.ll_auto_delete);
        compressButton = findViewById(R.id.btn_compress);
        emptyView = findViewById(R.id.empty_view);

        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.multi_image_compression));
        findViewById(R.id.iv_black).setOnClickListener(new MultiPhotoClickListener(this, 2));

        // Two-column photo grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter starts with an empty item list, to be filled in later.
        PhotoAdapter photoAdapter = new PhotoAdapter();
        photoAdapter.context = this;
        photoAdapter.items = new ArrayList<>();
        adapter = photoAdapter;

        recyclerView.setAdapter(adapter);

        animLayout = findViewById(R.id.ll_anim);
        gifView = findViewById(R.id.iv_gif);
        // Loads the compress GIF, caching the decoded resource on disk.
        Glide.with(this).asGif().load(R.raw.compress).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(gifView);

        autoDeleteIcon = findViewById(R.id.iv_auto_delete);

        selectAllButton = findViewById(R.id.btn_select_all);
        selectAllButton.setOnClickListener(new MultiPhotoClickListener(this, 3));

        scanAnimLayout = findViewById(R.id.ll_anim_scan);
        scanAnimView = findViewById(R.id.lv_scan);

        scanAnimView.setImageAssetsFolder("file_scan/images");
        scanAnimView.setAnimation("file_scan/data.json");
        // A repeat count of 1 plays the scan animation twice in total. The end listener is
        // attached before playback starts so it cannot miss the end.
        scanAnimView.setRepeatCount(1);

        scanAnimView.addAnimatorListener(new AnimationEndListener(this, 0));
        scanAnimView.playAnimation();

        compressButton.setOnClickListener(new MultiPhotoClickListener(this, 0));
        adapter.actionMode = new ConsentHandler(this, 5);

        autoDeleteIcon.setOnClickListener(new MultiPhotoClickListener(this, 1));

        // API 33 and up asks only for READ_MEDIA_IMAGES. Request code 101 must match
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 101);
            } else {
                startOptimization();
            }
        } else {
            // The prompt appears only when neither read nor write is granted. If either one is
            // held, optimization starts directly.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                startOptimization();
            }
        }

        Analytics.getInstance().getTracker().logEvent("ACT_MultiPhotoCompress", "");

        // Starts loading an interstitial when the screen opens, so one may be ready by the time
        // showInterstitialOrResult runs.
        InterstitialManager.getInstance().loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (executor != null && !executor.isShutdown()) {
            // shutdown lets a task already running finish but accepts no new ones.
            executor.shutdown();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only the first result is checked. On older versions, read granted with write denied
            // still starts optimization.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOptimization();
            } else {
                // After a denial the toast is the only response, and nothing is queued.
                Toast.makeText(this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Updates the shared focus flag on BrzApp every time this window gains or loses focus.
        BrzApp.windowFocused = hasFocus;
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

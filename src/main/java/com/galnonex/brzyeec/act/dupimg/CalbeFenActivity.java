/*
 * Finds groups of near-duplicate images and lets the user delete the chosen copies. onCreate
 * builds the views and shares dupGroups with a GroupAdapter. It asks for the media or storage
 * permission the API level needs, and it starts a ScanTask thread once access is granted, either
 * at once or from onRequestPermissionsResult. The static helpers findDuplicateGroups and
 * computeImageSignature compare images within size buckets by average colour and by a 32x32 grey
 * map. Deleting runs deleteSelected, then onActivityResult with code 101, then removeDeletedItems,
 * with selectedCount and selectedSize carrying the selection between these steps.
 */
package com.galnonex.brzyeec.act.dupimg;

import app.task.ModeAnimatorListener;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calbefen.ui.CheckChangeListener;
import app.calbefen.ui.DialogClickListener;
import app.calbefen.ui.CalbeFenAdHandler;
import app.calbefen.ui.GroupAdapter;
import app.calbefen.ui.ImageGroup;
import app.calbefen.ui.ImageItem;
import app.calbefen.ui.ImageSignature;
import app.calbefen.ui.InterstitialAnimListener;
import app.calbefen.ui.ScanTask;

import app.largefile.LargeFileResultUpdater;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.broswer.BZActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import comparators.EntryComparator;

import dialog.ConfirmDialog;

import analytics.Analytics;

import nav.DeleteClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.InterstitialManager;

public class CalbeFenActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int ZERO_VALUE = 0;

    /**
     * Rows shown in the list; the adapter holds this same list object, so it is only ever cleared
     * and refilled, never replaced.
     */
    public final ArrayList<ImageGroup> dupGroups = new ArrayList<>();
    public RecyclerView dupImagesList;
    public GroupAdapter adapter;

    public ExecutorService executor;
    /**
     * Starting state of the keep-best checkbox, applied to it in onCreate.
     */
    public boolean keepBest = false;

    /**
     * Count and total byte size of images whose selected flag is set; read by updateSelectionUi
     * and onActivityResult and zeroed by removeDeletedItems.
     */
    public int selectedCount = ZERO_VALUE;
    public long selectedSize = ZERO_VALUE;
    /**
     * openResult uses this together with deletedCount to build the message for the result screen.
     */
    public String deleteSizeText = "";
    public int deletedCount;

    public ImageView backButton, backButton2;
    public ConstraintLayout noFileLayout, largeFileLayout;
    public TextView nextItemText, selectedCountText, deleteButton;

    public CheckBox keepBestCheck;

    public InterstitialAd interstitialAd = null;
    public MaxInterstitialAd maxInterstitialAd = null;
    /**
     * adShown lets back work in the TRUST_FULL and TRUST_AD_ONLY modes; exitRequested is set when
     * a back icon is tapped.
     */
    public boolean adShown;
    public boolean exitRequested;

    public LinearLayout animLayout;
    public LottieAnimationView scanAnimView;

    /**
     * Reads deletedCount and deleteSizeText, so they must hold the latest deletion before this
     * runs; it opens the result screen with the formatted text under "dup_res" and finishes the
     * given activity.
     */
    public static void openResult(CalbeFenActivity activity) {
        Intent intent = new Intent(activity, CalbeFenReusltActivity.class);
        intent.putExtra("dup_res",
                activity.getString(R.string.toast_delete_success, activity.deletedCount, activity.deleteSizeText));
        safeStartActivity(activity, intent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dup_clean);
        // From API 32 (S_V2) the window draws behind the system bars, which are made transparent
        // and set to the light style through the insets controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());

            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(controller);
                getWindow().setStatusBarColor(this.getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(this.getColor(android.R.color.transparent));
                LightSystemBars.statusBars(controller);
                LightSystemBars.navigationBars(controller);
            }
            // Keep the content clear of the system bars when drawing edge to edge
            int statusBarHeight = 0;
            final View mainContent = findViewById(android.R.id.content);
            // getIdentifier returns 0 when the platform dimension is absent, so that edge keeps
            // zero padding.
            final int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            }
            int navHeight = 0;
            final int navId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (navId > 0) {
                navHeight = getResources().getDimensionPixelSize(navId);
            }
            mainContent.setPadding(0, statusBarHeight, 0, navHeight);
        }

        animLayout = findViewById(R.id.ll_anim);
        scanAnimView = findViewById(R.id.lv_anim);
        // Starts the looping scan animation, which runs until updateScanAnimation(true) replaces
        // it.
        updateScanAnimation(false);

        Analytics.getInstance().getTracker().logEvent("ACT_Dup", "");
        // Fixed pool of four threads, shut down in onDestroy.
        executor = Executors.newFixedThreadPool(4);

        backButton = findViewById(R.id.iv_back);
        backButton2 = findViewById(R.id.iv_back2);
        noFileLayout = findViewById(R.id.cl_nofile);
        largeFileLayout = findViewById(R.id.ll_largefile);
        nextItemText = findViewById(R.id.tv_nextItem);

        selectedCountText = findViewById(R.id.tv_selected_count);
        keepBestCheck = findViewById(R.id.iv_keep_best);
        dupImagesList = findViewById(R.id.rv_dup_images);
        deleteButton = findViewById(R.id.tv_delete);

        dupImagesList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity and the same dupGroups list, so changes made in place to
        // dupGroups are what the list shows.
        GroupAdapter groupAdapter = new GroupAdapter();
        groupAdapter.context = this;
        groupAdapter.groups = dupGroups;
        adapter = groupAdapter;
        dupImagesList.setAdapter(groupAdapter);

        keepBestCheck.setChecked(keepBest);
        backButton.setOnClickListener(this);
        backButton2.setOnClickListener(this);
        largeFileLayout.setOnClickListener(this);
        nextItemText.setOnClickListener(this);
        keepBestCheck.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        deleteButton.setOnClickListener(this);

        adapter.adCallback = new CalbeFenAdHandler(this);
        // Scan right away when storage access is granted, otherwise ask for it first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up only READ_MEDIA_IMAGES is needed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
            } else {
                startScan();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 both read and write are asked for; on that path deleteSelected removes
            // files directly with File.delete.
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean granted = true;
            // The first missing permission triggers one request for both, and the scan then waits
            // for onRequestPermissionsResult.
            for (int i = 0; i < 2; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                    granted = false;
                    break;
                }
            }
            if (granted) {
                startScan();
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            startScan();
        }

        // Any trust mode other than TRUST_NONE preloads an interstitial with a CalbeFenAdHandler
        // as its callback.
        if (!BrzApp.trustMode.equals("TRUST_NONE")) {
            InterstitialManager.getInstance().loadInterstitial(this, false, new CalbeFenAdHandler(this));
        }
    }

    public final void startScan() {
        // The scan runs on a new plain thread, not on executor, with mode 0.
        new Thread(new ScanTask(this,ZERO_VALUE)).start();
    }

    /**
     * Turns size buckets into numbered duplicate groups; the casts require String keys mapped to
     * collections of ImageItem, and paths mapped to ImageSignature. The buckets are copied while
     * groupMap's lock is held, so the work below runs on a snapshot of the lists, but the
     * ImageItem objects are shared and their index fields are written. Returned keys count up from
     * 0 in the order groups are kept, and each group's first element is the image that started it.
     */
    public static ConcurrentHashMap findDuplicateGroups(Map groupMap, Map imageSignatures) {
        ConcurrentHashMap duplicates = new ConcurrentHashMap<>();

        HashMap groupsProcessed = new HashMap<>();
        synchronized (groupMap) {
            for (Map.Entry entry : (Set<Map.Entry>) groupMap.entrySet()) {
                groupsProcessed.put((String) entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
                // An earlier (interim) call claimed these items: release them so every call groups afresh.
                for (Object item : (Collection) entry.getValue()) ((ImageItem) item).index = -1;
            }
        }

        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) groupsProcessed.entrySet()) {
            List images = (List) entry.getValue();

            // A bucket with fewer than two images cannot hold a duplicate.
            if (images.size() >= 2) {
                final ArrayList sorted = new ArrayList<>(images);
                sorted.sort(new EntryComparator(1));

                for (int i = 0; i < sorted.size(); i++) {
                    ImageItem firstImage = (ImageItem) sorted.get(i);
                    // An index of -1 means unclaimed; a claimed image neither starts nor joins
                    // another group in this call.
                    if (firstImage.index == -1) {
                        ArrayList duplicateGroup = new ArrayList<>();
                        duplicateGroup.add(firstImage);
                        firstImage.index = index;

                        ImageSignature sig1;
                        // Each lookup holds the map's monitor, so it is serialized with any other
                        // code that synchronizes on imageSignatures.
                        synchronized (imageSignatures) {
                            sig1 = (ImageSignature) imageSignatures.get(firstImage.path);
                        }

                        // An image without a signature cannot be compared, so no group forms
                        // around it.
                        if (sig1 != null) {
                            for (int j = i + 1; j < sorted.size(); j++) {
                                ImageItem otherImage = (ImageItem) sorted.get(j);
                                if (otherImage.index != -1) continue;

                                // A file much larger than the first one ends the search for this group
                                if (otherImage.size > 1.2 * firstImage.size) break;

                                // Only sizes within 80% to 120% of the first image are compared.
                                // For a 1,000,000-byte first image, 800,000 to 1,200,000 qualify,
                                // 700,000 is skipped while the scan goes on, and 1,250,000 stops
                                // it.
                                if (otherImage.size >= firstImage.size * 0.8) {
                                    ImageSignature sig2;
                                    synchronized (imageSignatures) {
                                        sig2 = (ImageSignature) imageSignatures.get(otherImage.path);
                                    }

                                    if (sig2 != null) {
                                        // Euclidean distance between the average colours; averages
                                        // (100,100,100) and (130,140,100) give sqrt(900+1600+0) =
                                        // 50, which still passes the 50.0 limit.
                                        double colorDiff = Math.sqrt(
                                                Math.pow(sig1.avgRed - sig2.avgRed, 2) +
                                                        Math.pow(sig1.avgGreen - sig2.avgGreen, 2) +
                                                        Math.pow(sig1.avgBlue - sig2.avgBlue, 2)
                                        );

                                        if (colorDiff <= 50.0) {
                                            int diffPixels = 0;

                                            // Counts positions whose grey level, the integer mean
                                            // of R, G and B, differs by more than 30. The loop
                                            // length comes from sig1 and indexes sig2 the same
                                            // way, so both arrays must be equally long, as
                                            // computeImageSignature's 1024 entries are.
                                            for (int p = 0; p < sig1.pixels.length; p++) {
                                                int gray1 = (Color.red(sig1.pixels[p]) + Color.green(sig1.pixels[p]) + Color.blue(sig1.pixels[p])) / 3;
                                                int gray2 = (Color.red(sig2.pixels[p]) + Color.green(sig2.pixels[p]) + Color.blue(sig2.pixels[p])) / 3;
                                                if (Math.abs(gray1 - gray2) > 30) diffPixels++;
                                            }

                                            // 1024 * 0.2 is 204.8, so a match allows at most 204
                                            // differing pixels out of the 1024 in a 32x32
                                            // signature.
                                            if (diffPixels <= 1024 * 0.2) {
                                                duplicateGroup.add(otherImage);
                                                otherImage.index = index;
                                            }
                                        }
                                    }
                                }
                            }

                            // The counter advances only when a group is kept; a first image that
                            // matched nothing is released back to -1.
                            if (duplicateGroup.size() > 1) {
                                duplicates.put(index++, duplicateGroup);
                            } else {
                                firstImage.index = -1;
                            }
                        }
                    }
                }
            }
        }

        return duplicates;
    }

    /**
     * Builds a 32x32 colour signature of the file at filePath, or returns null when it cannot be
     * decoded or decoding throws.
     */
    public static ImageSignature computeImageSignature(String filePath) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of the width and height, which keeps memory low
            // before the final downscale.
            opt.inSampleSize = 4;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, opt);
            if (bmp != null) {
                // Scales to exactly 32x32 without keeping the aspect ratio. createScaledBitmap can
                // return the same bitmap when the size already matches, so the source is recycled
                // only when it is a different object.
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 32, 32, true);
                if (bmp != scaledBmp) bmp.recycle();
                final int[] pixels = new int[1024];
                scaledBmp.getPixels(pixels, 0, 32, 0, 0, 32, 32);
                scaledBmp.recycle();
                long rSum = 0, gSum = 0, bSum = 0;

                for (int pixel : pixels) {
                    rSum += Color.red(pixel);
                    gSum += Color.green(pixel);
                    bSum += Color.blue(pixel);
                }

                // Integer average of each 0-255 channel over the 1024 pixels; a red sum of 131,072
                // gives 128.
                int rAve = (int) (rSum / pixels.length);
                int gAve = (int) (gSum / pixels.length);
                int bAve = (int) (bSum / pixels.length);

                return new ImageSignature(pixels, rAve, gAve, bAve);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void updateScanAnimation(boolean finished) {
        // The result animation has a repeat count of 2, so it plays three times. Listeners are
        // removed first so the scan listener added by the other branch stops firing. counter is a
        // one-element array handed to InterstitialAnimListener, so that listener can keep a count
        // it can change.
        if (finished) {
            final int[] counter = {0};
            animLayout.setVisibility(View.VISIBLE);
            scanAnimView.setImageAssetsFolder("sameimg_ys/images");
            scanAnimView.setAnimation("sameimg_ys/data.json");
            scanAnimView.setRepeatCount(2);
            scanAnimView.playAnimation();
            scanAnimView.removeAllAnimatorListeners();
            scanAnimView.addAnimatorListener(new InterstitialAnimListener(this,counter));
        } else {
            scanAnimView.setImageAssetsFolder("sameimg_scan/images");
            scanAnimView.setAnimation("sameimg_scan/data.json");
            // -1 is Lottie's infinite repeat, so the scan animation loops until the other branch
            // replaces it.
            scanAnimView.setRepeatCount(-1);
            scanAnimView.playAnimation();
            scanAnimView.addAnimatorListener(new ModeAnimatorListener(this,1));
        }
    }

    /**
     * Removes every selected image from the groups, then every group left with one image or none;
     * a group of three with two selected ends with one and is dropped. remaining holds the same
     * ImageGroup objects, so the image removals change the live groups. dupGroups is refilled in
     * place for the adapter. count and size are only passed on to LargeFileResultUpdater on the UI
     * thread after the selection counters are zeroed.
     */
    public final void removeDeletedItems(int count, long size) {
        ArrayList<ImageGroup> remaining = new ArrayList<>(dupGroups);
        for (ImageGroup group : remaining) {
            Iterator<ImageItem> iterator = group.images.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().selected) {
                    iterator.remove();
                }
            }
        }
        // Groups left with a single image are no longer duplicates
        Iterator<ImageGroup> groupIterator = remaining.iterator();
        while (groupIterator.hasNext()) {
            if (groupIterator.next().images.size() <= 1) {
                groupIterator.remove();
            }
        }
        dupGroups.clear();
        dupGroups.addAll(remaining);
        selectedCount = 0;
        selectedSize = 0L;
        runOnUiThread(new LargeFileResultUpdater(this, size, count, 1));
    }

    /**
     * Deletes the selected images. From API 30 the system asks the user (MediaStore delete request,
     * answered in onActivityResult 101); below that the files are deleted here and the result is
     * taken as granted.
     */
    public final void deleteSelected() {
        ArrayList<ImageItem> selected = new ArrayList<>();
        for (ImageGroup group : dupGroups) {
            for (ImageItem img : group.images) {
                if (img.selected) selected.add(img);
            }
        }
        // With nothing selected, no request is made and nothing changes.
        if (selected.isEmpty()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (ImageItem img : selected) {
                // Each path is looked up through the DATA column to find its MediaStore ID; a path
                // with no matching row is left out of the request, and try-with-resources closes
                // each cursor.
                try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{img.path}, null)) {
                    if (c != null && c.moveToFirst()) {
                        uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
                    }
                }
            }
            try {
                // Request code 101 routes the user's answer to onActivityResult. If building or
                // launching the request throws, a canceled toast is shown and the selection stays
                // as it was.
                PendingIntent request = MediaStore.createDeleteRequest(getContentResolver(), uris);
                startIntentSenderForResult(request.getIntentSender(), 101, null, 0, 0, 0);
            } catch (Exception e) {
                Log.e("TAG", "Delete request failed", e);
                Toast.makeText(this, R.string.toast_delete_canceled, Toast.LENGTH_SHORT).show();
            }
        } else {
            for (ImageItem img : selected) {
                // The boolean returned by delete is not read; the direct onActivityResult call
                // below updates the list from the selection alone.
                new File(img.path).delete();
            }
            onActivityResult(101, RESULT_OK, null);
        }
    }

    public final void updateSelectionUi() {
        // Shows the count and the selected size in MiB with one decimal: 3,670,016 bytes / 1024 /
        // 1024 = 3.5. String.format uses the default locale, so the decimal mark can be a comma.
        // With nothing selected, the delete button is disabled, half transparent and uses its
        // normal background.
        String sizeStr = String.format(getString(R.string.selected_count), selectedCount);
        selectedCountText.setText(sizeStr);
        sizeStr = String.format("%.1f", selectedSize / 1024.0 / 1024.0);
        deleteButton.setText(String.format(getString(R.string.delete_size_format), selectedCount, sizeStr));
        deleteButton.setEnabled(selectedCount > 0);
        deleteButton.setAlpha(selectedCount > 0 ? 1.0F : 0.5F);
        deleteButton.setBackgroundResource(selectedCount > 0 ? R.drawable.bg_button_clean_press : R.drawable.bg_button_clean_normal);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, the delete request, is handled; other codes return after the
        // superclass call.
        if (requestCode != 101) return;
        if (resultCode == RESULT_OK) {
            Log.d("TAG", "Delete request successful");
            // The freed size is summed from the selected items before removeDeletedItems takes
            // them out of the groups; in the reverse order the sum would be zero.
            long deletedSize = 0;
            for (ImageGroup group : dupGroups) {
                for (ImageItem img : group.images) {
                    if (img.selected) deletedSize += img.size;
                }
            }
            removeDeletedItems(selectedCount, deletedSize);
        } else {
            // Any other result, a user cancel included, leaves the list and the selection
            // unchanged.
            Log.d("TAG", "Delete request failed or canceled");
            Toast.makeText(this, R.string.toast_delete_canceled, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Both back icons set exitRequested and close the screen; the next-item and large-file
        // targets each open another screen and finish this one.
        if (view.getId() == R.id.iv_back || view.getId() == R.id.iv_back2) {
            exitRequested = true;
            finish();
        } else if (view.getId() == R.id.tv_nextItem) {
            Intent intent = new Intent(this, BZActivity.class);
            safeStartActivity(this, intent);
            finish();
        } else if (view.getId() == R.id.ll_largefile) {
            Intent intent = new Intent(this, MultiPhotoCompressActivity.class);
            safeStartActivity(this, intent);
            finish();
        } else if (view.getId() == R.id.tv_delete && selectedCount != 0) {
            Dialog dialog = new Dialog(this);
            // Must be requested before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_confirm);
            final WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialog.getWindow().getAttributes());
            // The dialog takes 80% of the screen width, 864 px on a display 1080 px wide; the
            // transparent window background lets the layout's own background show.
            wlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setAttributes(wlp);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView cancelBtn = dialog.findViewById(R.id.tv_cancel);
            TextView deleteBtn = dialog.findViewById(R.id.tv_delete);
            cancelBtn.setOnClickListener(new DialogClickListener(dialog, 0));
            // Cancel gets DialogClickListener mode 0 with the dialog; delete gets
            // DeleteClickListener with this activity, the dialog and mode 2.
            deleteBtn.setOnClickListener(new DeleteClickListener(this, dialog, 2));
            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks on executor but lets tasks already submitted run to the end.
        executor.shutdown();
        if (scanAnimView != null) {
            // Stops the Lottie animation and drops its drawable when the screen is destroyed.
            scanAnimView.cancelAnimation();
            scanAnimView.setImageDrawable(null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code used by every permission request made in onCreate.
        if (requestCode == 100) {
            boolean granted = true;

            // Below API 30 every returned result must be granted, and an empty result array leaves
            // granted true and starts the scan. From API 30 only the first result is checked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                int length = grantResults.length;

                for (int i = 0; i < length; ++i) {
                    int grantResult = grantResults[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }

                if (granted) {
                    startScan();
                    return;
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
                return;
            }

            // Any denial shows ConfirmDialog mode 0, with a CalbeFenAdHandler callback, in place
            // of a scan.
            final ConfirmDialog dialog = new ConfirmDialog(this,0);
            dialog.callback = new CalbeFenAdHandler(this);
            dialog.show();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Copies this window's focus into the app-wide BrzApp.windowFocused flag.
        BrzApp.windowFocused = hasFocus;
    }

    @Override
    public final void onBackPressed() {
        // Outside TRUST_FULL and TRUST_AD_ONLY, back works normally; in those two modes it is held
        // with a wait toast until adShown is true.
        if (!BrzApp.trustMode.equals("TRUST_FULL") && !BrzApp.trustMode.equals("TRUST_AD_ONLY")) {
            super.onBackPressed();
        } else if (adShown) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.toast_please_wait), Toast.LENGTH_LONG).show();
        }
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // The fixed log line is written on every call, even with a null intent, which then
        // launches nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

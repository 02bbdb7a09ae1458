/*
 * Screen that scans device storage for large files, groups them into four media categories shown
 * in a RecyclerView, and lets the user select and delete them. onCreate builds the views and the
 * category list, then checks storage access: all-files access from Android 11 up, and the read and
 * write runtime permissions below that. If access is already present it calls startScan at once.
 * Otherwise a dialog leads to a request whose result arrives in onActivityResult or
 * onRequestPermissionsResult, and each of those either starts the scan or closes the screen. The
 * scan runs on a background thread, and the adapter reports selection changes through
 * CleanCallback, which this activity implements.
 */
package com.galnonex.brzyeec.act.a.largef;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import ads.InterstitialManager;

import analytics.Analytics;

import app.largefile.LargeFileActionListener;
import app.largefile.LargeFileScanTask;
import app.largefile.ResultAnimatorListener;
import app.largefile.StoragePermissionListener;

import largefile.CategoryAdapter;
import largefile.CleanCallback;

public class BrzLargeFileCleanActivity extends AppCompatActivity implements CleanCallback {
    /**
     * Request code checked in onRequestPermissionsResult for the read and write storage request.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 1001;
    /**
     * Request code checked in onActivityResult when the user returns from the all-files access
     * settings screen.
     */
    private static final int MANAGE_ALL_FILES_REQUEST_CODE = 1002;

    public static final int defaultFlag = 0;

    public ImageView backButton;
    public TextView selectAllButton;
    public RecyclerView fileCategoriesView;
    public TextView deleteButton;
    public LinearLayout scanAnimLayout;
    public CategoryAdapter adapter;
    public Handler mainHandler;
    /**
     * Set by startScan so that a second call during a scan is ignored; onBackPressed also reads it
     * to show a wait message.
     */
    public boolean isScanning = false;
    public boolean isCleaning = false;
    /**
     * Starts true, so the back key does nothing from the moment the screen opens until this flag
     * is cleared.
     */
    public boolean backLocked = true;
    public boolean allSelected = false;
    public LottieAnimationView scanAnimation;
    public LottieAnimationView cleanAnimation;
    public String successMessage = "Deleted files Successful";
    public boolean adShown;
    public MaxInterstitialAd maxInterstitialAd;
    public InterstitialAd interstitialAd;



    /**
     * Returns at once if a scan is already flagged; the flag is set before the thread starts, so a
     * second permission path that reaches here does not launch a second scan.
     */
    public final void startScan() {
        if (isScanning) return;
        isScanning = true;

        // The scan task gets this activity as its argument and runs on a new thread, away from the
        // main thread that plays the animations.
        Thread scanThread = new Thread(new LargeFileScanTask(this, 0));
        scanThread.start();
    }



    /**
     * Formats the selected byte total in 1024-based units with two decimals; for example, 3 files
     * totalling 2,097,152 bytes give "Delete (2.00 MB)". With a count of zero the size is ignored
     * and the label goes back to plain "Delete".
     */
    public final void updateDeleteButton(int selectedCount, long selectedSize) {
        if (selectedCount > 0) {
            String formattedSize;
            if (selectedSize < 1024) {
                formattedSize = selectedSize + " B";
            } else if (selectedSize < 1024 * 1024) {
                // Locale.getDefault() picks the decimal separator, so 1536 bytes may show as "1.50
                // KB" or "1,50 KB".
                formattedSize = String.format(Locale.getDefault(), "%.2f KB", selectedSize / 1024.0);
            } else if (selectedSize < 1024 * 1024 * 1024) {
                formattedSize = String.format(Locale.getDefault(), "%.2f MB", selectedSize / (1024.0 * 1024));
            } else {
                formattedSize = String.format(Locale.getDefault(), "%.2f GB", selectedSize / (1024.0 * 1024 * 1024));
            }
            deleteButton.setText("Delete (" + formattedSize + ")");
        } else {
            deleteButton.setText("Delete");
        }
    }

    /**
     * Four categories in a fixed order (Images, Videos, Audios, Docs), each starting with an empty
     * file list; the adapter is handed this same list object.
     */
    public ArrayList<FileCategory> categories;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MANAGE_ALL_FILES_REQUEST_CODE) {
            // The result is only acted on from Android 11 up, where
            // Environment.isExternalStorageManager exists; on older versions this request code has
            // no effect.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // The result code is ignored and the real permission state is read again, so a
                // user who granted access and then pressed back still gets a scan.
                if (Environment.isExternalStorageManager()) {
                    startScan();
                } else {
                    Toast.makeText(this, "File management permissions are required to scan files", Toast.LENGTH_SHORT).show();
                    // Without access there is nothing to scan, so the screen closes after the
                    // toast.
                    finish();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The scanning check comes first, so a press during a scan gets a toast instead of being
        // dropped silently by the lock below.
        if (isScanning) {
            Toast.makeText(this, "Scanning in progress, please wait...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (backLocked) {

            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_file_clean);
        Analytics.getInstance().getLogger().logEvent("ACT_LargeFileClean", "");

        // From Android 11 the window draws behind the system bars and hides both the status and
        // navigation bars, and a swipe brings them back for a while. Older versions keep the bars
        // but make the status bar transparent with dark icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            EdgeToEdge.drawBehindSystemBars(getWindow());
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                SystemBarsBehavior.showTransientBarsBySwipe(insetsController);
            }
        } else {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        backButton = findViewById(R.id.iv_back);
        selectAllButton = findViewById(R.id.tv_select_all);
        fileCategoriesView = findViewById(R.id.rv_file_categories);
        deleteButton = findViewById(R.id.tv_delete);

        // The integer argument is the only difference between the three listener instances: 0 for
        // back, 1 for select all and 2 for delete.
        backButton.setOnClickListener(new LargeFileActionListener(this, 0));
        selectAllButton.setOnClickListener(new LargeFileActionListener(this, 1));
        deleteButton.setOnClickListener(new LargeFileActionListener(this, 2));

        fileCategoriesView.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the RecyclerView skip measuring itself again when items change, and
        // the cache of 20 keeps off-screen category views ready.
        fileCategoriesView.setHasFixedSize(true);
        fileCategoriesView.setItemViewCacheSize(20);
        fileCategoriesView.setDrawingCacheEnabled(true);
        fileCategoriesView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        scanAnimLayout = findViewById(R.id.ll_anim_scan);
        scanAnimation = findViewById(R.id.lv_scan);
        scanAnimation.setImageAssetsFolder("bigfile_scan/images");
        scanAnimation.setAnimation("bigfile_scan/data.json");
        // A repeat count of 1 plays the scan animation twice in total; the listener added below
        // receives its animator events.
        scanAnimation.setRepeatCount(1);

        cleanAnimation = findViewById(R.id.lottie_clean);


        scanAnimation.addAnimatorListener(new ResultAnimatorListener(this, 0));


        scanAnimation.playAnimation();

        categories = new ArrayList<>();
        categories.add(new FileCategory("Images", new ArrayList<>()));
        categories.add(new FileCategory("Videos", new ArrayList<>()));
        categories.add(new FileCategory("Audios", new ArrayList<>()));
        categories.add(new FileCategory("Docs", new ArrayList<>()));

        // The activity serves both as the adapter's context and as its selection callback
        adapter = new CategoryAdapter();
        // All adapter fields are assigned before setAdapter, so the RecyclerView never binds
        // against a null list or context.
        adapter.childAdapters = new HashMap<>();
        adapter.context = this;
        adapter.categories = categories;
        adapter.listener = this;
        fileCategoriesView.setAdapter(adapter);

        // Created before any startScan call below, so the handler already exists when the scan
        // thread starts.
        mainHandler = new Handler(Looper.getMainLooper());

        // Android 11+ needs all-files access; older versions use the runtime storage permissions
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // setCancelable(false) means the dialog can only be left through Agree or Cancel;
                // listener indices 0 and 1 here, and 2 and 3 on older versions, tell the four
                // cases apart.
                new AlertDialog.Builder(this)
                        .setTitle("Storage permission required")
                        .setMessage("In order to scan and clean large files, the app needs to read and write files on your device.")
                        .setPositiveButton("Agree", new StoragePermissionListener(this, 0))
                        .setNegativeButton("Cancel", new StoragePermissionListener(this, 1))
                        .setCancelable(false)
                        .show();
            } else {
                startScan();
            }
        } else {
            // Both read and write must already be granted to skip the dialog; if either is
            // missing, the dialog is shown.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                startScan();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Storage permission required")
                        .setMessage("In order to scan and clean large files, the app needs to read and write files on your device.")
                        .setPositiveButton("Agree", new StoragePermissionListener(this, 2))
                        .setNegativeButton("Cancel", new StoragePermissionListener(this, 3))
                        .setCancelable(false)
                        .show();
            }
        }
        // The interstitial load starts whichever permission branch ran above.
        InterstitialManager.getInstance().loadInterstitial(this, false, new android.support.v4.media.session.ScreenCallbacks(this, 4));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Only the first entry in grantResults is checked; an empty array, as after an
            // interrupted request, counts as a denial and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                Toast.makeText(this, "Storage permission is required to scan files", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}

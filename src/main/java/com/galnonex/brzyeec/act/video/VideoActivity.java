/*
 * Lists the videos and deletes the selected ones. onCreate starts the scan animation and points
 * the adapter at videos.files itself. It then scans or requests the read permission
 * (READ_MEDIA_VIDEO on API 33+, else READ_EXTERNAL_STORAGE). startScan queries MediaStore on a
 * worker thread and swaps the results in on the main thread. confirmDelete gathers the selection
 * and asks for confirmation before calling delete. Files the system refuses go into pendingDelete
 * and a system delete request, and onActivityResult removes them from the list once the user
 * approves.
 */
package com.galnonex.brzyeec.act.video;

import android.Manifest;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.largefile.MediaFiles;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.FileType;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import java.util.ArrayList;
import java.util.List;

import app.events.ViewClickListener;
import app.task.ModeAnimatorListener;
import largefile.LargeFileAdapter;

/** Video cleaner: lists the device's videos from MediaStore; the selected ones are deleted after a confirmation. */
public class VideoActivity extends AppCompatActivity {
    /**
     * Separate codes tell the permission answer apart from the delete-consent result.
     */
    public static final int REQUEST_READ = 1;
    public static final int REQUEST_DELETE = 2;
    public View animLayout;
    public LottieAnimationView scanAnimation;
    public TextView emptyText;
    /**
     * The adapter holds this same list object, so it must be changed in place. Replacing it would
     * leave the adapter showing the old list.
     */
    public final FileCategory videos = new FileCategory("Videos", new ArrayList<>());
    public final LargeFileAdapter adapter = new LargeFileAdapter();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Files waiting for the system's delete consent (API 30+). */
    public List<LargeFile> pendingDelete = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.video_cleaner);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickListener(this, 4));
        emptyText = findViewById(R.id.tv_empty);
        animLayout = findViewById(R.id.animLayout);
        scanAnimation = findViewById(R.id.lv_scan);
        scanAnimation.setImageAssetsFolder("bigfile_scan/images");
        scanAnimation.setAnimation("bigfile_scan/data.json");
        scanAnimation.addAnimatorListener(new ModeAnimatorListener(this, 2));
        scanAnimation.playAnimation();
        adapter.context = this;
        adapter.files = videos.files;
        RecyclerView list = findViewById(R.id.rv_videos);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.tv_delete).setOnClickListener(v -> confirmDelete());
        // TIRAMISU is API 33, where reading videos needs READ_MEDIA_VIDEO instead.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, a cancelled dialog (empty grantResults) or any other code goes to showList,
        // which shows the empty text because nothing was scanned.
        if (requestCode == REQUEST_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            showList();
        }
    }

    public void startScan() {
        new Thread(() -> {
            // Collects results into a separate list so the worker thread never touches the list
            // the adapter is reading.
            FileCategory found = new FileCategory("Videos", new ArrayList<>());
            try {
                MediaFiles.scanMedia(getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, 0, FileType.VIDEO, found);
            } catch (RuntimeException e) {
                // A failed query discards any partial results, so the screen shows as empty.
                found.files.clear();
            }
            // clear plus addAll on the main thread keeps the list object that the adapter holds.
            mainHandler.post(() -> {
                videos.files.clear();
                videos.files.addAll(found.files);
                showList();
            });
        }).start();
    }

    public void showList() {
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(videos.files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void confirmDelete() {
        // isSelected is toggled outside this class, from the list rows.
        List<LargeFile> selected = new ArrayList<>();
        for (LargeFile file : videos.files) {
            if (file.isSelected) {
                selected.add(file);
            }
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.video_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The message shows the number selected, and the positive button deletes that captured
        // list.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.video_delete_confirm, selected.size()))
                .setPositiveButton(R.string.video_delete, (dialog, which) -> delete(selected))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void delete(List<LargeFile> selected) {
        List<Uri> refused = new ArrayList<>();
        for (LargeFile file : selected) {
            try {
                // A false return leaves the file listed, and nothing retries it.
                if (MediaFiles.delete(getContentResolver(), file)) {
                    videos.files.remove(file);
                }
            } catch (SecurityException e) {
                // From API 30 another app's media needs the user's consent through the system.
                refused.add(Uri.parse(file.path));
                pendingDelete.add(file);
            }
        }
        // MediaStore.createDeleteRequest exists only from API 30 (R).
        if (!refused.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // The user's answer returns to onActivityResult under REQUEST_DELETE.
                startIntentSenderForResult(MediaStore.createDeleteRequest(getContentResolver(), refused).getIntentSender(), REQUEST_DELETE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // If the request cannot be sent, the refused files stay listed.
                pendingDelete.clear();
            }
        }
        // Files deleted directly disappear at once; refused ones wait for the consent result.
        showList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE) {
            if (resultCode == RESULT_OK) {
                // removeAll matches the same instances that were taken from videos.files, so only
                // the approved files leave the list.
                videos.files.removeAll(pendingDelete);
            }
            // Cleared on any result, so a later request never carries over old entries.
            pendingDelete.clear();
            showList();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}

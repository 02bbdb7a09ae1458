/*
 * Robolectric tests of BrzLargeFileCleanActivity against FakeMedia, a content provider registered
 * under the media authority that answers from a static row list backed by real temp files of
 * chosen sizes. The first test grants all-files access, seeds several kinds of files, waits for
 * the scan, checks each category's members and totals, then expands the videos, ticks one,
 * confirms deletion and expects only that file gone and the result screen started. The second
 * refuses access and expects the screen to close without scanning. Frames are paused, so UI steps
 * move forward only through explicit looper idling.
 */
package com.galnonex.brzyeec.act.a.largef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrzLargeFileCleanActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A media provider over real files: rows {table, id, name, mime, file}. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one list; cleared
         * in setUp.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // For a MediaStore URI such as external/images/media, segment 1 is the collection
            // name, here images.
            String table = uri.getPathSegments().get(1);
            // The first selection argument is read as the minimum size in bytes; the selection
            // text and other arguments are ignored.
            long min = Long.parseLong(args[0]);
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> hits = new ArrayList<>();
            for (Object[] row : rows) {
                File file = (File) row[4];
                // Types starting with application/ or text/ count as documents for the file
                // collection.
                boolean doc = ((String) row[3]).startsWith("application/") || ((String) row[3]).startsWith("text/");
                // A row matches its own collection, and the file collection also returns documents
                // from any collection; && binds tighter than ||, so the document test applies only
                // to file.
                if (file.length() >= min && (table.equals(row[0]) || table.equals("file") && doc)) {
                    // The values always come in this order: id, name, size, then a fixed fourth
                    // value. The caller's projection must therefore have exactly four columns in
                    // this order, since MatrixCursor.addRow rejects a row of a different length.
                    hits.add(new Object[]{row[1], row[2], file.length(), 1_700_000_000L});
                }
            }
            // Largest first, so movie.mp4 at 20 MB comes before clip.mp4 at 12 MB.
            hits.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
            hits.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The row id is the last segment of the item URI.
            long id = Long.parseLong(uri.getLastPathSegment());
            for (Object[] row : rows) {
                if ((Long) row[1] == id) {
                    // Removing while in the for-each is safe here only because the method returns
                    // at once and the iterator never moves again.
                    rows.remove(row);
                    // Returns 1 only when the file on disk was actually removed.
                    return ((File) row[4]).delete() ? 1 : 0;
                }
            }
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * setLength gives the file exactly size bytes without writing them, then the file is added as
     * a row.
     */
    private File add(String table, long id, String name, String mime, long size) throws Exception {
        File file = tmp.newFile(name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        FakeMedia.rows.add(new Object[]{table, id, name, mime, file});
        return file;
    }

    /**
     * Up to 400 rounds of 50 ms main-looper time plus a 5 ms real sleep, so background work and
     * its posts to the main thread both move; fails if the condition is still false after that.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /**
     * mode is set on the MANAGE_EXTERNAL_STORAGE app op: MODE_ALLOWED grants all-files access and
     * MODE_ERRORED refuses it.
     */
    private void allowAllFiles(int mode) {
        // Environment.isExternalStorageManager() reads the first external dir, then app ops.
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps this uid to the app's package for the app-ops lookup.
        shadowOf(ctx.getPackageManager()).setPackagesForUid(Process.myUid(), ctx.getPackageName());
        shadowOf(ctx.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                ctx.getApplicationInfo().uid, ctx.getPackageName(), mode);
    }

    @Before
    public void setUp() {
        // The result screen pulses forever; frames then run only as the tests move the clock.
        ShadowChoreographer.setPaused(true);
        // trustMode is static, so it is set before each activity is built.
        BrzApp.trustMode = "TRUST_NONE";
        FakeMedia.rows.clear();
        // Registers FakeMedia under "media", the authority MediaStore URIs use, so the activity's
        // queries and deletes reach it.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
    }

    @Test
    public void scanFillsCategoriesAndDeleteRemovesExactlyTheSelectedFiles() throws Exception {
        allowAllFiles(AppOpsManager.MODE_ALLOWED);
        // The expected lists show that 300 KB is below the scan's minimum while 2 MB and larger
        // pass.
        add("images", 1, "big.jpg", "image/jpeg", 2 * 1024 * 1024);
        add("images", 2, "small.jpg", "image/jpeg", 300 * 1024);
        File movie = add("video", 3, "movie.mp4", "video/mp4", 20 * 1024 * 1024);
        File clip = add("video", 4, "clip.mp4", "video/mp4", 12 * 1024 * 1024);
        add("audio", 5, "song.mp3", "audio/mpeg", 11 * 1024 * 1024);
        add("file", 6, "manual.pdf", "application/pdf", 15 * 1024 * 1024);

        BrzLargeFileCleanActivity act = Robolectric.buildActivity(BrzLargeFileCleanActivity.class).setup().get();
        // Waits for the scan flag to drop and for the last category, documents, to have a size.
        await(() -> !act.isScanning && act.categories.get(3).totalSize > 0);
        assertEquals(List.of("big.jpg"), names(act.categories.get(0).files));
        assertEquals(List.of("movie.mp4", "clip.mp4"), names(act.categories.get(1).files));
        assertEquals(List.of("song.mp3"), names(act.categories.get(2).files));
        assertEquals(List.of("manual.pdf"), names(act.categories.get(3).files));
        // 20 MB + 12 MB = 32 MB, which is 33554432 bytes.
        assertEquals(32L * 1024 * 1024, act.categories.get(1).totalSize);

        // Expand the videos and tick the second one.
        RecyclerView outer = act.fileCategoriesView;
        // Without an item animator, expanding changes the views at once, so the holders found
        // below are the current ones.
        outer.setItemAnimator(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View videos = outer.findViewHolderForAdapterPosition(1).itemView;
        // Selected size over category total; nothing is ticked yet.
        assertEquals("0.00 B / 32.00 MB", ((TextView) videos.findViewById(R.id.tv_category_size)).getText().toString());
        videos.findViewById(R.id.rl_category_header).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView files = outer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_files);
        assertEquals(View.VISIBLE, files.getVisibility());
        // Position 1 in the size-sorted list is clip.mp4, so the button should then show its 12
        // MB.
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> act.deleteButton.getText().toString().equals("Delete (12.00 MB)"));

        act.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertFalse(clip.exists());
        assertTrue(movie.exists());
        // The category drops the deleted file and its size: 32 MB − 12 MB = 20 MB.
        assertEquals(List.of("movie.mp4"), names(act.categories.get(1).files));
        assertEquals(20L * 1024 * 1024, act.categories.get(1).totalSize);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(ResultForClean.class.getName(), started.getComponent().getClassName());
        // allSize carries the summary text, here the number of deleted files.
        assertEquals("Deleted 1 files", started.getStringExtra("allSize"));
    }

    @Test
    public void refusingStorageAccessFinishesTheScreen() {
        allowAllFiles(AppOpsManager.MODE_ERRORED);
        BrzLargeFileCleanActivity act = Robolectric.buildActivity(BrzLargeFileCleanActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With access refused, setup shows the permission dialog at once.
        assertEquals("Agree", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Back from the all-files settings page without access: no scan, the screen closes.
        act.onActivityResult(1002, Activity.RESULT_CANCELED, null);
        // The screen closes and isScanning never became true.
        assertTrue(act.isFinishing());
        assertFalse(act.isScanning);
    }

    /**
     * Maps files to their names in list order, so assertions check both membership and order.
     */
    private static List<String> names(List<LargeFile> files) {
        List<String> out = new ArrayList<>();
        files.forEach(file -> out.add(file.name));
        return out;
    }

}

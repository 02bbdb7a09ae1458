/*
 * Tests the video screen against a fake MediaStore provider. Videos serves rows from a static
 * list, filtering by a minimum taken from the first selection argument and by the hidden-name
 * clause, and it deletes rows by the id in the URI. Before each test, setUp grants video read
 * permission, empties the rows and registers the provider under MediaStore.AUTHORITY. Each test
 * therefore has to add its rows before scanned() builds the activity. The tests cover listing,
 * deleting after the dialog is confirmed, and hidden-file filtering driven by the
 * "show_hidden_files" preference.
 */
package com.galnonex.brzyeec.act.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /** Two videos; deletes remove rows by id. */
    public static class Videos extends ContentProvider {
        /**
         * Each row holds an id as a long at index 0, a display name at 1 and a long compared with
         * the query's minimum at 2. Values are added in array order, so they must line up with the
         * projection the activity asks for.
         */
        static final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] proj, String sel, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(proj);
            // Honours the hidden-file filter: "_display_name NOT LIKE ?" with ".%".
            boolean noHidden = sel.contains("_display_name NOT LIKE ?");
            // A row is kept only if row[2] is at least args[0] parsed as a long, and, when the
            // hidden clause is in the selection, its name does not start with a dot. For example,
            // with a minimum of 1000000, trip.mp4 (3000000) passes and clip.mp4 (500000) is
            // dropped. A null selection or an empty argument array would throw here.
            for (Object[] row : rows) if ((long) row[2] >= Long.parseLong(args[0]) && !(noHidden && ((String) row[1]).startsWith("."))) cursor.addRow(row);
            return cursor;
        }
        @Override public int delete(Uri uri, String sel, String[] args) {
            // Matches on the id parsed from the end of the URI and ignores the selection. It
            // returns 1 if any row with that id was removed and 0 otherwise.
            return rows.removeIf(row -> (long) row[0] == ContentUris.parseId(uri)) ? 1 : 0;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Granted before any activity is built, so the permission is in place when scanned()
        // creates the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // rows is static and outlives each test, so it is emptied here before a test adds its own
        // videos.
        Videos.rows.clear();
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    /** Opens the screen and waits for its scan. */
    static VideoActivity scanned() throws InterruptedException {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Polls up to 100 times, 20 ms apart (about 2 s), and idles the main looper each round so
        // results posted from the scan can land. The loop stops as soon as videos.files is
        // non-empty; a scan that finds nothing returns after the full wait.
        for (int i = 0; i < 100 && activity.videos.files.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsTheDevicesVideosAndDeletesTheSelectedOneAfterConfirming() throws Exception {
        Videos.rows.add(new Object[]{1L, "trip.mp4", 3_000_000L, 100L});
        Videos.rows.add(new Object[]{2L, "clip.mp4", 500_000L, 200L});
        VideoActivity activity = scanned();
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        // Giving the RecyclerView a 1000x2000 layout makes it bind visible rows; without a layout
        // getChildCount would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("trip.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());

        // Selects the first row (trip.mp4, id 1), then taps delete, which opens the confirmation
        // dialog that the positive button accepts.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the confirmation, so the provider row and the in-memory
        // list are both updated before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Videos.rows.size());
        assertEquals(2L, Videos.rows.get(0)[0]);
        assertEquals(1, activity.videos.files.size());
        // Five seconds of looper time lets the animation run its course so animLayout ends up
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(android.view.View.GONE, activity.animLayout.getVisibility());
    }

    @Test
    public void hiddenVideosAreListedOnlyWhenTheSettingIsOn() throws Exception {
        Videos.rows.add(new Object[]{1L, "trip.mp4", 3_000_000L, 100L});
        Videos.rows.add(new Object[]{2L, ".hidden_clip.mp4", 500_000L, 200L});
        // Runs the same scan twice in one test. With false, the provider's dot filter drops
        // ".hidden_clip.mp4" and leaves 1 file; with true, both are listed. In both cases trip.mp4
        // stays first.
        for (boolean show : new boolean[]{false, true}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("breezy_cleaner_prefs_list", 0).edit()
                    .putBoolean("show_hidden_files", show).commit();
            VideoActivity activity = scanned();
            assertEquals(show ? 2 : 1, activity.videos.files.size());
            assertEquals("trip.mp4", activity.videos.files.get(0).name);
        }
    }
}

/*
 * Robolectric tests with native graphics for the similar-photo cleaner CalbeFenActivity, run
 * against FakeMediaProvider over a temporary folder. The main test lets the full scan group two
 * near-identical JPEGs, applies keep-best, confirms the delete, answers the system delete request
 * and checks the result screen. The other tests call HashScanTask and the static
 * computeImageSignature and findDuplicateGroups directly on hand-made files, without a scan.
 */
package com.galnonex.brzyeec.act.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calbefen.ui.HashScanTask;
import app.calbefen.ui.ImageGroup;
import app.calbefen.ui.ImageItem;
import app.calbefen.ui.ImageSignature;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.dupimg.CalbeFenReusltActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotosTest {
    /**
     * A new folder for each test; the provider and the solid helper both write their files into
     * it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        FakeMediaProvider.reset(tmp.getRoot());
    }

    @Test
    public void scanGroupsNearCopiesKeepBestSelectsCopyDeleteShowsResult() throws Exception {
        // The original and the copy differ only in the corner dot colour and their padded size
        // (250_000 vs 260_000 bytes). other.jpg is mirrored, so it should stay out of the group.
        File original = FakeMediaProvider.jpeg("a.jpg", false, 0xffffffff, 250_000);
        File copy = FakeMediaProvider.jpeg("a_copy.jpg", false, 0xff000000, 260_000);
        FakeMediaProvider.add(original);
        // The copy's id is kept so the recorded delete request can be matched against it.
        long copyId = FakeMediaProvider.add(copy);
        FakeMediaProvider.add(FakeMediaProvider.jpeg("other.jpg", true, 0xffffffff, 240_000));
        CalbeFenActivity act = Robolectric.buildActivity(CalbeFenActivity.class).setup().get();
        // Both conditions must hold: the scan animation is hidden and the ad step has run.
        PhotoCompressTest.waitFor(() -> act.animLayout.getVisibility() != android.view.View.VISIBLE && act.adShown);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the scan's last UI steps
        // Exactly one group, holding the original and the copy, with the mirrored picture left
        // out.
        assertEquals(1, act.dupGroups.size());
        assertEquals(1, act.adapter.getItemCount());
        List<ImageItem> group = act.dupGroups.get(0).images;
        assertEquals(2, group.size());
        RecyclerView images = act.findViewById(R.id.rv_dup_images);
        // The group list nests a second RecyclerView of images; the test waits on its first
        // thumbnail.
        ImageView thumb = ((RecyclerView) images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_images))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image);
        PhotoCompressTest.waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);

        ((CheckBox) act.findViewById(R.id.iv_keep_best)).setChecked(true);
        // Keep-best leaves the first image unselected and selects the second, which is the copy;
        // the count text then reads 1.
        assertFalse(group.get(0).selected);
        assertTrue(group.get(1).selected);
        assertEquals(copy.getPath(), group.get(1).path);
        assertEquals(String.format(act.getString(R.string.selected_count), 1),
                ((TextView) act.findViewById(R.id.tv_selected_count)).getText().toString());

        // The screen's delete opens a confirm dialog, whose own tv_delete sends the request.
        act.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete).performClick();
        // the system is asked to delete the copy only
        assertEquals(1, FakeMediaProvider.deleteRequests.size());
        assertEquals(copyId, android.content.ContentUris.parseId(FakeMediaProvider.deleteRequests.get(0)));
        // The returned PendingIntent is started for result with request code 101, the code the
        // test answers below.
        assertEquals(101, shadowOf(act).getNextStartedActivityForResult().requestCode);
        shadowOf(act).clearNextStartedActivities();
        act.onActivityResult(101, Activity.RESULT_OK, null); // the user allowed it
        // Once the request is allowed, the group is gone, because only one image was left in it.
        assertTrue(act.dupGroups.isEmpty());

        PhotoCompressTest.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent result = shadowOf(act).getNextStartedActivity();
        assertEquals(CalbeFenReusltActivity.class.getName(), result.getComponent().getClassName());
        // The expected text carries a count of 1 and the size text "0.2" for the single deleted
        // 260_000-byte copy.
        String expected = act.getString(R.string.toast_delete_success, 1, "0.2");
        assertEquals(expected, result.getStringExtra("dup_res"));
        CalbeFenReusltActivity res = Robolectric.buildActivity(CalbeFenReusltActivity.class, result).setup().get();
        assertEquals(expected, ((TextView) res.findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void anImageThatCannotBeReadStillCountsTowardTheEndOfTheQuickPass() {
        CalbeFenActivity act = Robolectric.buildActivity(CalbeFenActivity.class).setup().get();
        // A one-element array lets the task increment a count that the test can read afterwards.
        int[] hashed = {0};
        // The file is never created, and run() is called directly on the test thread, so the count
        // must still rise even though the image cannot be read.
        new HashScanTask(act, new ImageItem(new File(tmp.getRoot(), "gone.jpg").getPath(), 50_000),
                new HashMap<>(), new HashMap<>(), hashed, 20, 1).run();
        assertEquals(1, hashed[0]);
    }

    @Test
    public void findDuplicateGroupsKeepsApartImagesOfOtherColour() throws Exception {
        // same layout and grey level, but red against blue
        File red = solid("red.png", 0xffc80000), red2 = solid("red2.png", 0xffc80000), blue = solid("blue.png", 0xff0000c8);
        Map<String, List<ImageItem>> buckets = new HashMap<>();
        Map<String, ImageSignature> sigs = new HashMap<>();
        for (File file : new File[]{red, red2, blue}) {
            ImageSignature signature = CalbeFenActivity.computeImageSignature(file.getPath());
            sigs.put(file.getPath(), signature);
            buckets.computeIfAbsent(signature.hashKey(), k -> new ArrayList<>()).add(new ImageItem(file.getPath(), 50_000));
        }
        assertEquals(1, buckets.size()); // plain pictures share a hash key, so the colour check decides
        // Only the two red files should end up grouped; the blue one is dropped even though it
        // shares their bucket.
        Map<?, ?> groups = CalbeFenActivity.findDuplicateGroups(buckets, sigs);
        assertEquals(1, groups.size());
        List<?> group = (List<?>) groups.values().iterator().next();
        assertEquals(2, group.size());
        for (Object item : group) assertFalse(((ImageItem) item).path.equals(blue.getPath()));
    }

    private File solid(String name, int color) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, and PNG is lossless, so each file decodes back to exactly
        // one colour.
        bitmap.eraseColor(color);
        File file = tmp.newFile(name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }
}

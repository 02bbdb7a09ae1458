/*
 * Robolectric tests with native graphics for single-photo and multi-photo compression, using
 * FakeMediaProvider reset to a fresh temporary folder in every test. Each test creates pictures
 * with FakeMediaProvider.jpeg, drives the activities by clicks and simulated activity results, and
 * follows the started intents into the result activities. Compression and loading run on other
 * threads, so waitFor runs the main looper until the expected state appears. The gallery files
 * written by the app land in the same folder, where the tests count and measure them.
 */
package com.galnonex.brzyeec.act.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressResultActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;
import com.galnonex.brzyeec.act.compress.PhotoCompressResultActivity;
import com.galnonex.brzyeec.act.dupimg.CompressTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressTest {
    /**
     * A new folder for each test; setUp points the provider at it, so the files from one test
     * never show up in another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        FakeMediaProvider.reset(tmp.getRoot());
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus 20 ms real sleep: about 20 s simulated and 4
        // s of wall time before the assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void typeChoiceOpensSingleThenSmallCompressShowsRatioAndSavesToGallery() throws Exception {
        CompressTypeActivity type = Robolectric.buildActivity(CompressTypeActivity.class).setup().get();
        // The compress choice on the type screen opens the single-photo compressor.
        type.findViewById(R.id.tv_compress).performClick();
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(PhotoCompressActivity.class.getName(), next.getComponent().getClassName());

        PhotoCompressActivity act = Robolectric.buildActivity(PhotoCompressActivity.class, next).setup().get();
        act.findViewById(R.id.tv_click_upload).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Clearing the pick intent means the next peek sees only the activity started after
        // compressing.
        shadowOf(act).clearNextStartedActivities();
        // This photo is not added to the provider; it reaches the activity only as a file URI in
        // the pick result.
        File photo = FakeMediaProvider.jpeg("p.jpg", false, 0xffff0000, 0);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        act.findViewById(R.id.btn_small).performClick();
        act.findViewById(R.id.btn_compress).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        // the work ran off the UI thread
        assertNotEquals(Looper.getMainLooper().getThread(), FakeMediaProvider.insertThread);

        Intent result = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoCompressResultActivity.class.getName(), result.getComponent().getClassName());
        String data = result.getStringExtra("data");
        // The data text begins with a whole percentage before its first space and contains the " →
        // " separator. The percentage must lie strictly between 0 and 100.
        int percent = Integer.parseInt(data.substring(0, data.indexOf(' ')));
        assertTrue(data, percent > 0 && percent < 100 && data.contains(" → "));
        // insertImage wrote a new gallery row whose file holds the smaller picture
        String saved = FakeMediaProvider.path(Uri.parse(result.getStringExtra("path")));
        assertEquals("compressed_image", new File(saved).getName());
        assertTrue(new File(saved).length() > 0);
        assertEquals(act.getString(R.string.toast_compress_success), ShadowToast.getTextOfLatestToast());

        // Built from the started intent, the result screen must show the same data text unchanged.
        PhotoCompressResultActivity res = Robolectric.buildActivity(PhotoCompressResultActivity.class, result).setup().get();
        assertEquals(data, ((TextView) res.findViewById(R.id.tv_data)).getText().toString());
    }

    @Test
    public void multiListsLargePhotosCompressesSelectedAndReportsCount() throws Exception {
        // The two originals are padded to about 1.2 MB and 1.1 MB, while the small one keeps its
        // bare JPEG size, so only the padded files are expected in the list.
        File big1 = FakeMediaProvider.jpeg("a.jpg", false, 0xff00ff00, 1_200_000);
        File big2 = FakeMediaProvider.jpeg("b.jpg", true, 0xff00ff00, 1_100_000);
        FakeMediaProvider.add(big1);
        FakeMediaProvider.add(FakeMediaProvider.jpeg("small.jpg", false, 0xff00ff00, 0));
        FakeMediaProvider.add(big2);
        MultiPhotoCompressActivity act = Robolectric.buildActivity(MultiPhotoCompressActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView info = act.findViewById(R.id.tv_selection_info);
        // Both listed photos start out selected, which gives "2 of 2".
        assertEquals(act.getString(R.string.xx_pictures_selected, 2, 2), info.getText().toString());
        ImageView thumb = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo_thumbnail);
        // The test continues only after the first row's thumbnail has been decoded into a bitmap.
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);

        act.findViewById(R.id.btn_compress).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent result = shadowOf(act).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("compressed_count", -1));
        assertEquals(2, result.getIntExtra("total_count", -1));
        // two new half-size JPEGs in the gallery, each smaller than its original
        File[] copies = tmp.getRoot().listFiles((folder, name) -> name.startsWith("compressed_image_"));
        assertEquals(2, copies.length);
        // big2 is the smaller original at 1.1 MB, so each copy is smaller than both originals.
        for (File copy : copies) assertTrue(copy.length() > 0 && copy.length() < big2.length());

        MultiPhotoCompressResultActivity res = Robolectric.buildActivity(MultiPhotoCompressResultActivity.class, result).setup().get();
        assertEquals(String.format(res.getString(R.string.successfully_compressed_0_0_images), 2, 2),
                ((TextView) res.findViewById(R.id.tv_compress_info)).getText().toString());
    }

    @Test
    public void multiDeletesEachOriginalThatTheUserAllows() throws Exception {
        File big1 = FakeMediaProvider.jpeg("a.jpg", false, 0xff00ff00, 1_200_000);
        File big2 = FakeMediaProvider.jpeg("b.jpg", true, 0xff00ff00, 1_100_000);
        // Both originals are marked as belonging to another app, so each delete throws and asks
        // the user.
        FakeMediaProvider.foreign.add(FakeMediaProvider.add(big1));
        FakeMediaProvider.foreign.add(FakeMediaProvider.add(big2));
        MultiPhotoCompressActivity act = Robolectric.buildActivity(MultiPhotoCompressActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Turns on deleting the originals after compression.
        act.autoDeleteIcon.performClick();
        act.findViewById(R.id.btn_compress).performClick();
        waitFor(() -> act.animLayout.getVisibility() != android.view.View.VISIBLE);
        // Each delete of a foreign original throws, and the exception's "ask" intent is started,
        // once per original.
        assertEquals("ask", shadowOf(act).getNextStartedActivity().getAction()); // one prompt per original
        assertEquals("ask", shadowOf(act).getNextStartedActivity().getAction());
        FakeMediaProvider.foreign.clear(); // the user allows both prompts
        // The first allowed prompt deletes one original; the other prompt is still waiting, so
        // nothing new has been started yet.
        act.onActivityResult(MultiPhotoCompressActivity.RC_DELETE_PERM, Activity.RESULT_OK, null);
        assertFalse(big1.exists() && big2.exists());
        assertEquals(null, shadowOf(act).peekNextStartedActivity()); // the second prompt is still open
        // The second allowed prompt deletes the remaining original, after which the multi result
        // screen opens.
        act.onActivityResult(MultiPhotoCompressActivity.RC_DELETE_PERM, Activity.RESULT_OK, null);
        assertFalse(big1.exists() || big2.exists());
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(MultiPhotoCompressResultActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void multiWithNothingSelectedAsksToSelectOne() throws Exception {
        FakeMediaProvider.add(FakeMediaProvider.jpeg("a.jpg", false, 0xff00ff00, 1_200_000));
        MultiPhotoCompressActivity act = Robolectric.buildActivity(MultiPhotoCompressActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        act.findViewById(R.id.btn_select_all).performClick(); // all were selected: this clears them
        act.findViewById(R.id.btn_compress).performClick();
        // With nothing selected, compressing only shows the toast, and the animation layout stays
        // hidden.
        assertEquals(act.getString(R.string.please_select_at_least_one_image), ShadowToast.getTextOfLatestToast());
        assertNotNull(act.findViewById(R.id.ll_anim));
        assertEquals(android.view.View.GONE, act.findViewById(R.id.ll_anim).getVisibility());
    }
}

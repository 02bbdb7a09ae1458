/*
 * Runs in Robolectric's native graphics mode so decor views draw real pixels into bitmaps. After
 * the guide tap it takes 50 progress steps, then reuses SplashTest.runProgress to capture the
 * intent for BreezyMainC. That intent is used to build the main screen, which is then switched to
 * the tool tab. Each show call idles, prints the visible texts in depth-first order and writes a
 * PNG. The only assertion is that the pager lands on item 1.
 */
package com.galnonex.brzyeec.afirst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonex.brzyeec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * "Start the app": runs the app from BrzApp and the launcher through the first-run guide and the
 * splash to the main screen and its two tabs, prints what each screen shows and saves a picture of
 * it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startTheApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        BreezyCleanLaunch launch = Robolectric.buildActivity(BreezyCleanLaunch.class).setup().get();
        show(launch, "1-splash-guide");
        launch.findViewById(R.id.tv_guide_start).performClick();
        // 50 steps of 140 ms is 7 s, about half of the splash's progress at 1% per 140 ms, so the
        // second picture shows the bar mid-way.
        for (int i = 0; i < 50; i++) step(launch);
        show(launch, "2-splash-progress");
        Intent toMain = SplashTest.runProgress(launch);
        // Robolectric records the started intent but does not launch it, so the main screen is
        // built here from that intent.
        BreezyMainC main = Robolectric.buildActivity(BreezyMainC.class, toMain).setup().get();
        // 500 ms of looper time lets posted layout and animation work run before the screen is
        // captured.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        show(main, "3-main-safe-tab");
        main.toolNav.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        show(main, "4-main-tool-tab");
        assertEquals(1, main.pager.getCurrentItem());
    }

    static void step(BreezyCleanLaunch launch) {
        ShadowLooper.idleMainLooper(140, TimeUnit.MILLISECONDS);
        // Unlike runProgress, there is no null check: step is only called after the guide tap,
        // which is when the progress thread is in place.
        shadowOf(launch.progressThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(Activity activity, String name) throws Exception {
        // Idling first lets pending layout and posted updates reach both the printed texts and the
        // picture.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
        // Each dimension is at least 1 because a zero-sized bitmap cannot be created if the decor
        // view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }

    static void collect(View view, List<String> texts) {
        // Both INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen's texts print on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * Tests the in-app browser BZActivity with ads turned off before each build. The tests cover the
 * entrance animation of its two view groups, loading typed addresses and word searches, shortcut
 * buttons, and back handling. loaded() idles the main looper, then returns the last URL recorded
 * by the WebView shadow.
 */
package com.galnonex.brzyeec.broswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    BZActivity activity;

    @Before
    public void setUp() {
        // The flag is static and is set before the activity is built, so the screen is created
        // with ads disallowed.
        BrzApp.adsAllowed = false;
        activity = Robolectric.buildActivity(BZActivity.class).setup().get();
    }

    String loaded() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void entranceShowsBothGroupsAndDropsTheirLayers() {
        // Run the posted steps one by one: the entrance starts with both groups on a hardware layer.
        while (activity.secondaryGroup.getVisibility() != View.VISIBLE) {
            // Running queued tasks one at a time stops right when secondaryGroup becomes visible,
            // before later steps clear the hardware layers.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.primaryGroup.getLayerType());
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.secondaryGroup.getLayerType());
        // Two seconds of looper time lets the entrance finish: no translation, full scale, and
        // both layers back to none.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.secondaryGroup.getVisibility());
        assertEquals(0f, activity.secondaryGroup.getTranslationY(), 0f);
        assertEquals(1f, activity.primaryGroup.getScaleX(), 0f);
        assertEquals(View.LAYER_TYPE_NONE, activity.primaryGroup.getLayerType());
        assertEquals(View.LAYER_TYPE_NONE, activity.secondaryGroup.getLayerType());
    }

    @Test
    public void searchButtonOpensTypedAddressOverHttps() {
        activity.searchField.setText(" example.com ");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("https://example.com", loaded());
        assertEquals(View.VISIBLE, activity.webContainer.getVisibility());
    }

    @Test
    public void keyboardSearchOfWordsLoadsEncodedSearchUrl() {
        activity.searchField.setText("hello world");
        // Simulates the keyboard's search key. Words become a Google search whose space is encoded
        // as %20.
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=hello%20world", loaded());
    }

    @Test
    public void shortcutOpensItsSiteAndBackWithoutHistoryClosesTheWebView() {
        activity.findViewById(R.id.site_x).performClick();
        assertEquals("https://x.com", loaded());
        // With no history to go back to, web back loads about:blank and hides the web container.
        // The system back that follows then finishes the activity.
        activity.findViewById(R.id.iv_web_back).performClick();
        assertEquals("about:blank", loaded());
        assertEquals(View.GONE, activity.webContainer.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

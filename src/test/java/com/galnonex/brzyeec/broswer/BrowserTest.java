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
    BZActivity a;

    @Before
    public void setUp() {
        BrzApp.adsAllowed = false;
        a = Robolectric.buildActivity(BZActivity.class).setup().get();
    }

    String loaded() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void entranceShowsBothGroupsAndDropsTheirLayers() {
        // Run the posted steps one by one: the entrance starts with both groups on a hardware layer.
        while (a.secondaryGroup.getVisibility() != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.LAYER_TYPE_HARDWARE, a.primaryGroup.getLayerType());
        assertEquals(View.LAYER_TYPE_HARDWARE, a.secondaryGroup.getLayerType());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.secondaryGroup.getVisibility());
        assertEquals(0f, a.secondaryGroup.getTranslationY(), 0f);
        assertEquals(1f, a.primaryGroup.getScaleX(), 0f);
        assertEquals(View.LAYER_TYPE_NONE, a.primaryGroup.getLayerType());
        assertEquals(View.LAYER_TYPE_NONE, a.secondaryGroup.getLayerType());
    }

    @Test
    public void searchButtonOpensTypedAddressOverHttps() {
        a.searchField.setText(" example.com ");
        a.findViewById(R.id.btn_search).performClick();
        assertEquals("https://example.com", loaded());
        assertEquals(View.VISIBLE, a.webContainer.getVisibility());
    }

    @Test
    public void keyboardSearchOfWordsLoadsEncodedSearchUrl() {
        a.searchField.setText("hello world");
        a.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=hello%20world", loaded());
    }

    @Test
    public void shortcutOpensItsSiteAndBackWithoutHistoryClosesTheWebView() {
        a.findViewById(R.id.site_x).performClick();
        assertEquals("https://x.com", loaded());
        a.findViewById(R.id.iv_web_back).performClick();
        assertEquals("about:blank", loaded());
        assertEquals(View.GONE, a.webContainer.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

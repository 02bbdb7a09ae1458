/*
 * Runs an in-app browser screen. onCreate binds the views, configures the WebView, attaches
 * listeners that each get this activity and an integer code, sets a starting layout state and
 * loads an interstitial. Typed input goes through navigate, which opens it as a URL or as a Google
 * search, and openUrl shows the web container. Back presses walk the WebView history until they
 * reach the about:blank entry that openUrl inserts, then hide the container. onDestroy wipes
 * cookies, cache, history and form data.
 */
package com.galnonex.brzyeec.broswer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenCallbacks;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.R;

import ads.InterstitialManager;

import analytics.Analytics;

import browser.ui.NavClickListener;
import browser.ui.PageWebViewClient;
import browser.ui.ProgressChromeClient;
import browser.ui.SearchEditorActionListener;

import app.ads.PostedTask;
import app.events.ViewClickListener;

public class BZActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * The whole string must match: an optional http or https scheme, then one or more dot-ended
     * labels of 1 to 63 letters, digits or inner hyphens, then a top-level part of at least two
     * letters, then any tail without spaces. "example.com/a" matches; "localhost:8080" and "two
     * words" do not.
     */
    private static final String REGEX_URL = "^(https?://)?([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}(\\S*)?$";

    public LinearLayout primaryGroup;
    public LinearLayout secondaryGroup;
    public ImageView backButton;
    public EditText searchField;
    public FrameLayout webContainer;
    public WebView webView;
    public ImageView webBackButton;
    public TextView webTitle;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bz);

        // Logged each time onCreate runs.
        Analytics.getInstance().getLogger().logEvent("ACT_PrivacyBrowser", "");

        primaryGroup = findViewById(R.id.group_a);
        secondaryGroup = findViewById(R.id.group_b);
        backButton = findViewById(R.id.iv_back);
        searchField = findViewById(R.id.et_search);

        // Web container views
        webContainer = findViewById(R.id.web_container);
        webView = findViewById(R.id.webview);
        webBackButton = findViewById(R.id.iv_web_back);
        webTitle = findViewById(R.id.tv_web_title);
        progressBar = findViewById(R.id.web_progress_bar);

        // WebView settings
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Network images are not fetched; the same settings object is also passed to
        // PageWebViewClient.
        settings.setBlockNetworkImage(true);
        webView.setWebViewClient(new PageWebViewClient(this, settings));
        webView.setWebChromeClient(new ProgressChromeClient(this));

        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The listeners share a class and differ only in the integer code they receive, so the
        // code is what tells the buttons apart.
        backButton.setOnClickListener(new ViewClickListener(this, 6));

        findViewById(R.id.site_instagram).setOnClickListener(new NavClickListener(this, 0));
        findViewById(R.id.site_tiktok).setOnClickListener(new NavClickListener(this, 2));
        findViewById(R.id.site_facebook).setOnClickListener(new NavClickListener(this, 3));
        findViewById(R.id.site_figma).setOnClickListener(new NavClickListener(this, 4));
        findViewById(R.id.site_playstore).setOnClickListener(new NavClickListener(this, 5));
        findViewById(R.id.site_x).setOnClickListener(new NavClickListener(this, 6));
        findViewById(R.id.site_linkdin).setOnClickListener(new NavClickListener(this, 7));
        findViewById(R.id.site_telegram).setOnClickListener(new NavClickListener(this, 8));
        findViewById(R.id.site_youtube).setOnClickListener(new NavClickListener(this, 9));


        findViewById(R.id.btn_search).setOnClickListener(new NavClickListener(this, 10));
        webBackButton.setOnClickListener(new NavClickListener(this, 1));



        // Group A starts at double size and group B starts hidden and 500 px lower; the task
        // posted 400 ms later starts from this state.
        primaryGroup.setScaleX(2.0f);
        primaryGroup.setScaleY(2.0f);
        secondaryGroup.setVisibility(View.INVISIBLE);
        secondaryGroup.setTranslationY(500);
        new Handler().postDelayed(new PostedTask(this, 18), 400);
        // The interstitial starts loading during creation; its callback object gets this activity
        // and code 17.
        InterstitialManager.getInstance().loadInterstitial(this, false, new ScreenCallbacks(this, 17));

    }

    public final void navigate(String input){
        if (input.matches(REGEX_URL)) {
            openUrl(input.startsWith("http://") || input.startsWith("https://") ? input : "https://" + input);
        } else {
            // Uri.encode escapes the query, so "two words" becomes q=two%20words.
            openUrl("https://www.google.com/search?q=" + Uri.encode(input));
        }
    }

    public final void openUrl(String url) {
        // Stops any load in progress and resets the bar so progress starts from 0 for the new
        // page.
        webView.stopLoading();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        // Loading about:blank first clears the old page and adds a blank history entry, which
        // onBackPressed treats as the start of this browsing session.
        webView.loadUrl("about:blank");
        webContainer.setVisibility(View.VISIBLE);
        // Posted so that the real load runs on a later main-loop pass, after the blank load has
        // been issued.
        new Handler().post(() -> {
            webView.loadUrl(url);
        });
    }

    public final void closeWebView() {
        // Swaps the page for about:blank before hiding the container.
        webView.loadUrl("about:blank");
        webContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        if (webContainer.getVisibility() == View.VISIBLE) {

            // With no history to go back to, back closes the browser panel instead of leaving the
            // activity.
            if (!webView.canGoBack()) {
                closeWebView();
            } else {
                WebBackForwardList history = webView.copyBackForwardList();
                // Example: history [about:blank, a.com] at index 1 has blank as its previous
                // entry, so back closes the panel; [about:blank, a.com, b.com] at index 2 goes
                // back to a.com.
                if (history.getSize() > 1) {
                    int currentIndex = history.getCurrentIndex();
                    String previousUrl = history.getItemAtIndex(currentIndex - 1).getUrl();
                    if (previousUrl.contains("about:blank")) {
                        closeWebView();
                    } else {
                        webView.goBack();
                    }
                } else {
                    closeWebView();
                }
            }

        } else {
            // Back leaves the activity only while the web container is not visible.
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // CookieManager is shared across the app process, so this removes every WebView cookie,
        // not only this screen's; flush then writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // Passing true also deletes cached files on disk; all of this cleanup runs before
        // super.onDestroy.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        super.onDestroy();
    }


}

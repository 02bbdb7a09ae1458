/*
 * WebView client that shows the activity's progress bar, reset to zero, when a page starts. When
 * the page finishes it hides the bar and turns network image loading back on.
 */
package browser.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class PageWebViewClient extends WebViewClient {
    public final BZActivity activity;
    public final WebSettings settings;

    public PageWebViewClient(BZActivity activity, WebSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Clears the network-image block on every finished page, whatever set it.
        settings.setBlockNetworkImage(false);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        return false;
    }
}

// Stand-in for an ad SDK's web view holder, used only by TaskRunnable's tag 9; compile-only, no job reaches it.
package web;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}

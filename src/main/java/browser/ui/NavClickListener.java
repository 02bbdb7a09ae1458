/*
 * One click handler shared by several views, each built with an index. Indexes 0 and 2 to 9 open a
 * fixed site in the activity, 1 acts as a back button, and any other value submits the search
 * field text.
 */
package browser.ui;

import android.view.View;
import android.webkit.WebBackForwardList;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int index;

    public final BZActivity activity;
    

    public NavClickListener(BZActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.openUrl("https://www.instagram.com");
                break;

            case 1:
                // Back steps through WebView history, but closes the web view when there is no
                // earlier entry or the earlier entry is a blank page.
                if (activity.webView.canGoBack()) {
                    WebBackForwardList history = activity.webView.copyBackForwardList();
                    if (history.getSize() > 1) {
                        // The index is at least 0 here because canGoBack is true and the history
                        // has more than one entry; for example, size 3 with current index 2 reads
                        // entry 1.
                        String previousUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
                        // contains matches the blank-page text anywhere in the URL, not only an
                        // exact match.
                        if (previousUrl.contains("about:blank")) {
                            activity.closeWebView();
                        } else {
                            activity.webView.goBack();
                        }
                    } else {
                        activity.closeWebView();
                    }
                } else {
                    activity.closeWebView();
                }
                break;

            case 2:
                activity.openUrl("https://www.tiktok.com");
                break;

            case 3:
                activity.openUrl("https://www.facebook.com");
                break;

            case 4:
                activity.openUrl("https://www.figma.com");
                break;

            case 5:
                activity.openUrl("https://play.google.com");
                break;

            case 6:
                activity.openUrl("https://x.com");
                break;

            case 7:
                activity.openUrl("https://www.linkedin.com");
                break;

            case 8:
                activity.openUrl("https://telegram.org");
                break;

            case 9:
                activity.openUrl("https://m.youtube.com");
                break;

            default:
                // Trimming makes whitespace-only input count as empty, so it is ignored.
                String query =
                        activity.searchField.getText().toString().trim();
                if (!query.isEmpty()) activity.navigate(query);
                break;
        }

        
    }
    
}

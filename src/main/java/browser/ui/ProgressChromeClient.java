/*
 * Chrome client that mirrors page load progress onto the activity's progress bar and shows each
 * page title in its title view.
 */
package browser.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final BZActivity activity;

    public ProgressChromeClient(BZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        // The bar hides at 100, and any lower value shows it again if hidden; for example,
        // progress 10 arriving after 100 makes it visible for a new load.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else if (activity.progressBar.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.webTitle.setText(title);
    }
}

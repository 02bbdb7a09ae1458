/*
 * Handles the keyboard's search action on the activity's search field. The trimmed text is
 * navigated to and the soft keyboard is hidden, while other actions go to default handling.
 */
package browser.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galnonex.brzyeec.broswer.BZActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BZActivity activity;

    public SearchEditorActionListener(BZActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false lets the system handle other actions, such as next or done.
            return false;
        }

        String query = activity.searchField.getText().toString().trim();
        if (!query.isEmpty()) {
            activity.navigate(query);
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
        }
        // True consumes the search action even when the query is empty; in that case the keyboard
        // stays open.
        return true;
    }
}

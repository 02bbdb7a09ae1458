/*
 * Handles clicks on the ResultForClean screen. Mode 0 hands the click to the activity's
 * radon_wancheng_fanhui method; any other mode starts CalbeFenActivity through
 * startActivityWithLog and then finishes the result screen.
 */
package result;

import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;

/**
 * Mode 0 (close) goes back to the main screen; mode 1 opens the similar-photo cleaner.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultForClean activity;
    public final int mode;

    public ResultClickListener(ResultForClean activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            // The view is passed on so that method gets the same click.
            activity.radon_wancheng_fanhui(view);
            return;
        }
        // Every mode except 0 takes this path, and the result screen closes once the next screen
        // has been started.
        ResultForClean.startActivityWithLog(activity, new Intent(activity, CalbeFenActivity.class));
        activity.finish();
    }
}

package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch listener under an R8 name (mode 1: the splash's device-info list): it consumes
 * every touch, so the list only shows and cannot be scrolled or tapped.
 */
public final class r_2 implements View.OnTouchListener {
    public final int mode;

    public r_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

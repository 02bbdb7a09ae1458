/*
 * mode is stored but onTouch ignores it. Returning true for every event means the view's own touch
 * handling never receives them.
 */
package com.galnonex.brzyeec.afirst;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener (mode 1: the splash's device-info list) that consumes every touch, so the list
 * only shows and cannot be scrolled or tapped.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int mode;

    public TouchBlocker(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

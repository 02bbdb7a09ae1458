/*
 * Pins stickyView to the top of the scrolled area once scrolling reaches stickyOffset, by moving
 * it down as far as the scroll has gone past that point. While its top is at or above the scroll
 * position, touches are not intercepted. Both fields are read on every touch and scroll callback.
 */
package com.galnonex.brzyeec.act.home.fragment.home.scroll;

import app.task.TaskRunner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public View stickyView;  // 滚动到位后吸顶固定的视图
    public int stickyOffset; // 开始吸顶的滚动距离


    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // 延迟初始化，确保布局已经完成
        post(new TaskRunner(this, 9));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (stickyView.getTop() <= getScrollY()) {
            return false; // 不拦截
        }

        return super.onInterceptTouchEvent(ev); // 正常拦截
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (t >= stickyOffset) {
            // With stickyOffset 300 and a scroll of 420, the view moves down 120 so its on-screen
            // position stays fixed.
            stickyView.setTranslationY((t - stickyOffset));
            stickyView.bringToFront();
        } else {
            stickyView.setTranslationY(0);
        }
    }
}

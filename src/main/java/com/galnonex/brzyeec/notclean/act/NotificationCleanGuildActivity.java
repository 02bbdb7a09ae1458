/*
 * Guides the user to grant notification-listener access before the cleaner can run. onCreate binds
 * the demo views and posts TaskRunner kind 19 through item0Layout. animateItem moves a view by the
 * vertical gap to item0Layout while fading it out. checkNotificationAccess runs an action at once
 * if access exists. Otherwise it stores the action in pendingAccess and opens the system listener
 * settings with the guide on top, and onResume runs the stored action once access is seen on
 * return.
 */
package com.galnonex.brzyeec.notclean.act;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.permission.PermissionGuideActivity;

import java.util.concurrent.Callable;

import app.events.ViewClickListener;
import app.notclean.GuildPulseAnimListener;
import app.task.TaskRunner;

/**
 * Shown when the cleaner lacks notification-listener access: a demo of three notifications flying
 * into the box, and a button that opens the listener settings (with the guide overlay on top).
 */
public class NotificationCleanGuildActivity extends AppCompatActivity {
    public View item0Layout;
    public TextView labelView;
    public View item1View, item2View, item3View;
    public View iconLayout;
    public TextView countView;
    /** The action waiting for access granted in the settings page; re-checked in onResume. */
    public Callable pendingAccess;

    /**
     * Reads the secure setting enabled_notification_listeners, which lists the enabled listener
     * components, and checks whether this package name appears in that text. A null setting means
     * no listener is enabled and gives false.
     */
    public static boolean hasAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guide);
        item0Layout = findViewById(R.id.fl_item0);
        labelView = findViewById(R.id.tv_label);
        item1View = findViewById(R.id.iv_item1);
        item2View = findViewById(R.id.iv_item2);
        item3View = findViewById(R.id.iv_item3);
        iconLayout = findViewById(R.id.ll_icon);
        countView = findViewById(R.id.tv_count);
        findViewById(R.id.tv_open).setOnClickListener(new ViewClickListener(this, 10));
        item0Layout.post(new TaskRunner(this, 19));
    }

    /** Flies {@code view} into the box and fades it; the pulse listener counts it. */
    public void animateItem(View view, int index) {
        // dy runs from the view's current Y to item0Layout's Y. A view 240 px below item0Layout
        // gets dy = -240 and moves up. Positions are read when the call runs, so it must come
        // after layout.
        float dy = item0Layout.getY() - view.getY();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, dy), ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
        set.setDuration(300L);
        // index goes to GuildPulseAnimListener, which receives this set's lifecycle callbacks.
        set.addListener(new GuildPulseAnimListener(this, index));
        set.start();
    }

    public void checkNotificationAccess(Callable callable) throws Exception {
        // With access already granted the action runs right away on this thread, and any exception
        // it throws reaches the caller.
        if (hasAccess(this)) {
            callable.call();
            return;
        }
        // A second call before the user returns replaces the earlier action; only the latest one
        // is kept.
        pendingAccess = callable;
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        // The guide activity is started after the settings intent so that it lands on top of the
        // settings page.
        startActivity(new Intent(this, PermissionGuideActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingAccess != null && hasAccess(this)) {
            // The field is cleared before the call, so the action runs only once, even if it
            // throws. Exceptions are printed and swallowed because onResume cannot throw them.
            Callable callable = pendingAccess;
            pendingAccess = null;
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

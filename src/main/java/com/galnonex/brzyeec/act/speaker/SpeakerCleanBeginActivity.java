/*
 * Start screen of the speaker clean. It inflates the layout and, on API 32 and above, draws edge
 * to edge behind transparent light system bars. It then logs an analytics event, sets the title,
 * and attaches BeginClickListener to the clean button (code 1) and the back view (code 0). Focus
 * changes are copied into BrzApp.windowFocused.
 */
package com.galnonex.brzyeec.act.speaker;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import listeners.BeginClickListener;

import analytics.Analytics;

public class SpeakerCleanBeginActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_clean_begin);

        // Runs only from API 32 (S_V2); older versions keep the theme's bars and the content root
        // gets no extra padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);

            EdgeToEdge.drawBehindSystemBars(getWindow());

            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(windowInsetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(windowInsetsController);
                LightSystemBars.navigationBars(windowInsetsController);
            }

            View rootView = findViewById(android.R.id.content);
            // Bar heights come from the framework's dimen resources looked up by name; an id of 0
            // means the resource was not found, and that edge then gets 0 padding.
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
            int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = navigationBarId > 0 ? getResources().getDimensionPixelSize(navigationBarId) : 0;
            // Padding the content root by both heights keeps views out from under the transparent
            // bars; for example, bars of 63 px and 126 px inset the top and bottom by exactly
            // those pixels.
            rootView.setPadding(0, statusBarHeight, 0, navigationBarHeight);
        }

        findViewById(R.id.btnClean).setOnClickListener(new BeginClickListener(this, 1));

        Analytics.getInstance().getTracker().logEvent("ACT_SpeakerClean_Begin", "");

        TextView titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(getString(R.string.speaker_cleaner));

        findViewById(R.id.iv_black).setOnClickListener(new BeginClickListener(this, 0));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}

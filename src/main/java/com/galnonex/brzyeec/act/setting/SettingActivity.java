/*
 * Keeps the switch image in line with the stored flag. The click listener (mode 2) receives this
 * activity and a one-element array that starts with the stored value, so the value can change
 * between clicks without a field.
 */
package com.galnonex.brzyeec.act.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import app.ui.handlers.MultiActionClickListener;

/** Settings: the show-hidden-files switch, kept in breezy_cleaner_prefs_list. */
public class SettingActivity extends AppCompatActivity {
    public ImageView hiddenFilesSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.settings);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Reads false when the key has never been written.
        boolean state = getSharedPreferences("breezy_cleaner_prefs_list", MODE_PRIVATE).getBoolean("show_hidden_files", false);
        hiddenFilesSwitch = findViewById(R.id.iv_hidden_files);
        hiddenFilesSwitch.setImageResource(state ? R.drawable.set_on : R.drawable.set_off);
        hiddenFilesSwitch.setOnClickListener(new MultiActionClickListener(2, this, new boolean[]{state}));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every screen writes this static field, so it reflects whichever window last reported a
        // focus change.
        BrzApp.windowFocused = hasFocus;
    }
}

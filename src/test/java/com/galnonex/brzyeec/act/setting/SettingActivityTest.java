/*
 * Checks the settings screen's hidden-files switch. The switch starts off, and one click turns it
 * on and stores true under "show_hidden_files" in "breezy_cleaner_prefs_list". A second, freshly
 * built activity reads that stored value, so it starts on, and a click there turns it back off.
 */
package com.galnonex.brzyeec.act.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galnonex.brzyeec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void hiddenFilesSwitchFlipsAndPersists() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The switch state is read from the resource id its drawable was created from, so the test
        // compares set_off and set_on ids rather than a checked flag.
        assertEquals(R.drawable.set_off, shadowOf(activity.hiddenFilesSwitch.getDrawable()).getCreatedFromResId());
        activity.hiddenFilesSwitch.performClick();
        assertEquals(R.drawable.set_on, shadowOf(activity.hiddenFilesSwitch.getDrawable()).getCreatedFromResId());
        assertTrue(activity.getSharedPreferences("breezy_cleaner_prefs_list", 0).getBoolean("show_hidden_files", false));
        // This new activity shares the test application's preferences, so it proves the value
        // written by the first click survives rebuilding the screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.drawable.set_on, shadowOf(again.hiddenFilesSwitch.getDrawable()).getCreatedFromResId());
        again.hiddenFilesSwitch.performClick();
        assertEquals(R.drawable.set_off, shadowOf(again.hiddenFilesSwitch.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Handles clicks on BreezyMainC's header and tab bar. Index 0 opens SettingActivity; any other
 * index is moved down by one to give its pager position.
 */
package nav;

import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.setting.SettingActivity;
import com.galnonex.brzyeec.afirst.BreezyMainC;

/**
 * The main screen's header and tab bar: 0 the menu (settings), 1 the safe tab, 2 the tool tab.
 */
public final class TabClickListener implements View.OnClickListener {
    public final BreezyMainC activity;
    public final int index;

    public TabClickListener(BreezyMainC activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            BreezyMainC.safeStartActivity(activity, new Intent(activity, SettingActivity.class));
            return;
        }
        // Tab 1 maps to page 0 and tab 2 to page 1; if PageChangeListener is registered and the
        // page changes, selectTab also runs from there, so one tap can select the tab twice.
        activity.pager.setCurrentItem(index - 1);
        activity.selectTab(index - 1);
    }
}

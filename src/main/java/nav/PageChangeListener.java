/*
 * A ViewPager2 callback that passes each newly selected page index to BreezyMainC.selectTab, so a
 * swipe updates the tab bar the same way a tab tap does.
 */
package nav;

import androidx.viewpager2.widget.ViewPager2;

import com.galnonex.brzyeec.afirst.BreezyMainC;

/** Keeps the tab bar in step with a swiped page. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BreezyMainC activity;

    public PageChangeListener(BreezyMainC activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }
}

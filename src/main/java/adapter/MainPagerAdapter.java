/*
 * Feeds a ViewPager2 from a plain list of fragments. The page at a position is the list element at
 * that index, and the page count is the list size.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pages, in the order they are added. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Callers fill this list, and the adapter never adds or removes entries. A position at or past
     * the list size makes List.get throw.
     */
    public final List<Fragment> pages = new ArrayList<>();

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored fragment instance itself rather than building a new one.
        return pages.get(position);
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}

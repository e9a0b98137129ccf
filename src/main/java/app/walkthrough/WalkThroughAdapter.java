/*
 * Backs a view pager with a caller-supplied fragment list: the pager asks getCount for the page
 * total and getItem for each page, both read straight from that list.
 */
package app.walkthrough;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The walkthrough's pages: one WalkThroughStepFragment per step, in order.
 */
public final class WalkThroughAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> pages;

    public WalkThroughAdapter(FragmentManager fragmentManager, ArrayList<Fragment> pages) {
        // Only the page on screen reaches RESUMED; the others stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}

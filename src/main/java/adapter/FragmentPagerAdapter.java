/*
 * Serves a fixed list of fragments to a ViewPager2: page i is the fragment at index i, and the
 * page count is the size of the same list. Both constructors store the list reference they are
 * given. So the fragments and the count stay in step only while that list is not changed behind
 * the adapter.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtilsKt;

public final class FragmentPagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final List items;

    // Page i is the i-th fragment of the given list.
    @Override
    public final Fragment createFragment(int position) {
        // No bounds check here, so position must be below getItemCount(), which reads the same
        // list.
        return (Fragment) this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        List items = this.items;
        // The type only picks a branch. Types 0 and 1 cast the list to ArrayList, which holds for
        // the first constructor. The activity constructor sets type 2 and accepts any List.
        switch (this.type) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            default:
                int count = items.size();
                return count;
        }
    }

    public FragmentPagerAdapter(final FragmentManager fragmentManager,
                                final Lifecycle lifecycle,
                                final ArrayList dataList1, final int type1) {
        super(fragmentManager, lifecycle);
        this.type = type1;
        this.items = dataList1;
    }


    public FragmentPagerAdapter(FragmentActivity fragmentActivity, List dataList) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        this.type = 2;

        CommonUtilsKt.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.items = dataList;
    }
}

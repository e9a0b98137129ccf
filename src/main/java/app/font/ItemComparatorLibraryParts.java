package app.font;

import android.supportv1.v7.widget.k1_2;
import android.view.View;

import java.util.WeakHashMap;

import layout.ChildLayoutParams;
import layout.OrderedEntry;

import views.ViewPropertyRegistry;

/**
 * The orderings that stood in ItemComparator for library internals: RecyclerView's prefetch tasks
 * (type 1, GapWorker.Task), ViewPager's items (type 3, ViewPager.ItemInfo) and children (the view
 * ordering's default, ViewPager.LayoutParams), and type 27. They read package-private members of
 * recyclerview and viewpager, and the app never builds these types, so this file stays out of the
 * build.
 */
final class ItemComparatorLibraryParts {
    public final int type;

    ItemComparatorLibraryParts(int type) {
        this.type = type;
    }

    public final int compareViews(View view, View view2) {
        switch (this.type) {
            case 2:
                WeakHashMap weakHashMap = ViewPropertyRegistry.animators;
                return 0;
            default:
                ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
                ChildLayoutParams otherParams = (ChildLayoutParams) view2.getLayoutParams();
                boolean pinned = params.pinned;
                boolean otherPinned = otherParams.pinned;
                // Unpinned children come before pinned ones. Within each group, order ascends.
                if (pinned != otherPinned) {
                    return pinned ? 1 : -1;
                }
                return params.order - otherParams.order;
        }
    }

    public final int compare(Object o, Object o2) {
        switch (this.type) {
            case 1:
                k1_2 task = (k1_2) o;
                k1_2 otherTask = (k1_2) o2;
                // Entries with a non-null d come first. Then b true comes before false. Then e
                // descends, then a ascends.
                if ((task.d == null) != (otherTask.d == null)) {
                    if (task.d != null) {
                        return -1;
                    }
                } else if (task.b == otherTask.b) {
                    int i2 = otherTask.e - task.e;
                    if (i2 != 0) {
                        return i2;
                    }
                    int i3 = task.a - otherTask.a;
                    if (i3 != 0) {
                        return i3;
                    }
                    return 0;
                } else if (task.b) {
                    return -1;
                }
                return 1;
            case 3:
                return ((androidx.viewpager.widget.b_2) o).b - ((androidx.viewpager.widget.b_2) o2).b;
            case 27:
                return ((OrderedEntry) o).order - ((OrderedEntry) o2).order;
            default:
                return 0;
        }
    }
}

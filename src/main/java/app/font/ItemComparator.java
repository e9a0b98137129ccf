package app.font;

import android.os.Message;
import android.supportv1.v7.widget.k1_2;
import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import files.FileUtils;

import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import layout.ChildLayoutParams;
import layout.OrderedEntry;

import views.ViewElevationHelper;
import views.ViewPropertyRegistry;

/**
 * One comparator for several item kinds, chosen by type. Types 22, 25, 26 and any unlisted value
 * fall through to the view ordering.
 */
public final class ItemComparator implements Comparator {
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    /**
     * Nulls sort first. Identical references, including two nulls, are equal. Otherwise the
     * comparison ignores case, so "abc" equals "ABC".
     */
    public final int compareNames(String str, String str2) {
        if (str == str2) {
            return 0;
        }
        if (str == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(str, str2);
    }

    /**
     * Only types 2 and 19 have their own rule here. Every other type that reaches this method uses
     * the pinned/order rule, so a new view type needs a case in both switches.
     */
    public final int compareViews(View view, View view2) {
        switch (this.type) {
            case 2:
                WeakHashMap weakHashMap = ViewPropertyRegistry.animators;
                float elevation = ViewElevationHelper.getZ(view);
                float otherElevation = ViewElevationHelper.getZ(view2);
                // Higher Z sorts first.
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            case 19:
                return view.getTop() - view2.getTop();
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

    @Override // java.util.Comparator
    public final int compare(Object o, Object o2) {
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[]) o;
                byte[] otherBytes = (byte[]) o2;
                // Shorter arrays sort first. Equal lengths compare byte by byte as signed values,
                // so {(byte) 0x80} (-128) sorts before {0x7F}.
                if (bytes.length == otherBytes.length) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        byte otherValue = otherBytes[i];
                        if (value != otherValue) {
                            return value - otherValue;
                        }
                    }
                    return 0;
                }
                return bytes.length - otherBytes.length;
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
            case 2:
                return compareViews((View) o, (View) o2);
            case 3:
                return ((androidx.viewpager.widget.b_2) o).b - ((androidx.viewpager.widget.b_2) o2).b;
            case 4:
                // Cases that pass o2 first sort descending (newest or largest first). The others
                // sort ascending.
                return CoroutineScopes.compareValues(((DocFile) o2).getDate(), ((DocFile) o).getDate());
            case 5:
                return CoroutineScopes.compareValues(((DocFile) o).getDate(), ((DocFile) o2).getDate());
            case 6:
                return CoroutineScopes.compareValues(((DocFile) o).getSize(), ((DocFile) o2).getSize());
            case 7:
                return CoroutineScopes.compareValues(((DocFile) o2).getDate(), ((DocFile) o).getDate());
            case 8:
                return CoroutineScopes.compareValues(((DocFile) o2).getSize(), ((DocFile) o).getSize());
            case 9:
                return CoroutineScopes.compareValues(((DocFile) o).getDate(), ((DocFile) o2).getDate());
            case 10:
                return CoroutineScopes.compareValues(((DocFile) o).getSize(), ((DocFile) o2).getSize());
            case 11:
                return CoroutineScopes.compareValues(((DocFile) o2).getDate(), ((DocFile) o).getDate());
            case 12:
                return CoroutineScopes.compareValues(((DocFile) o2).getSize(), ((DocFile) o).getSize());
            case 13:
                File file = (File) o;
                CommonUtilsKt.checkNotNull(file);
                // The name without extension must parse as an int, so "10.png" sorts after
                // "9.png". A non-numeric name throws NumberFormatException.
                Integer number = Integer.parseInt(FileUtils.getNameWithoutExtension(file));
                File otherFile = (File) o2;
                CommonUtilsKt.checkNotNull(otherFile);
                return CoroutineScopes.compareValues(number, Integer.parseInt(FileUtils.getNameWithoutExtension(otherFile)));
            case 14:
                return CoroutineScopes.compareValues(((Image) o).getDate(), ((Image) o2).getDate());
            case 15:
                return CoroutineScopes.compareValues(((Image) o).getSize(), ((Image) o2).getSize());
            case 16:
                return CoroutineScopes.compareValues(((DocFile) o2).getDate(), ((DocFile) o).getDate());
            case 17:
                return CoroutineScopes.compareValues(((DocFile) o2).getDate(), ((DocFile) o).getDate());
            case 18:
                // Newest first. Only the sign of the long difference is used, since casting it to
                // int could overflow and flip the order.
                long lastModified = ((File) o2).lastModified() - ((File) o).lastModified();
                if (lastModified == 0) {
                    return 0;
                }
                return (lastModified >= 0 ? 1 : 0) != 0 ? 1 : -1;
            case 19:
                return compareViews((View) o, (View) o2);
            case 20:
                return CoroutineScopes.compareValues(((Message) o).getWhen(), ((Message) o2).getWhen());
            case 21:
                Comparable comparable = (Comparable) o;
                Comparable comparable2 = (Comparable) o2;
                return comparable.compareTo(comparable2);
            case 23:
                return compareNames((String) o, (String) o2);
            case 24:
                // Compared by the first element only, without subtraction, so extreme values
                // cannot overflow.
                int i4 = ((int[]) o)[0];
                int i5 = ((int[]) o2)[0];
                if (i4 < i5) {
                    return -1;
                }
                return i4 == i5 ? 0 : 1;
            case 27:
                return ((OrderedEntry) o).order - ((OrderedEntry) o2).order;
            default:
                return compareViews((View) o, (View) o2);
        }
    }
}

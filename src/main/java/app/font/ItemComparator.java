/*
 * One Comparator whose ordering is picked by the type given at construction: compare switches on
 * it to sort byte arrays, documents, files, images, views, messages, comparables, strings or int
 * arrays, casting both arguments to the class that case expects, so other objects throw
 * ClassCastException. View orderings go through compareViews, which handles only types 2 and 19
 * and throws for the rest.
 */
package app.font;

import android.os.Message;
import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.Comparator;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;

import app.util.CommonUtilsKt;

public final class ItemComparator implements Comparator {
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    /**
     * Orders names case-insensitively with null before any string; the reference check returns 0
     * for the same string and for two nulls.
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

    public final int compareViews(View view, View view2) {
        switch (this.type) {
            case 2:
                float elevation = ViewCompat.getZ(view);
                float otherElevation = ViewCompat.getZ(view2);
                // Higher Z sorts first: Z 8 against Z 2 returns -1, so raised views come earlier.
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            case 19:
                // Ascending by top edge; tops 40 and 100 give -60.
                return view.getTop() - view2.getTop();
            default:
                // The ViewPager child ordering stands in ItemComparatorLibraryParts (left out).
                throw new UnsupportedOperationException("Unsupported comparator type " + this.type);
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o2) {
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[]) o;
                byte[] otherBytes = (byte[]) o2;
                // Shorter arrays sort first; equal lengths compare at the first differing signed
                // byte, so {1, 2} against {1, 5} returns -3, and 0 comes back only when every byte
                // matches.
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
            case 2:
                return compareViews((View) o, (View) o2);
            case 4:
                // Types 4, 7, 11, 16 and 17 swap the arguments so the newer create time comes
                // first; types 5 and 9 sort oldest first.
                return ComparisonsKt.compareValues(((DocFile) o2).getCreateTime(), ((DocFile) o).getCreateTime());
            case 5:
                return ComparisonsKt.compareValues(((DocFile) o).getCreateTime(), ((DocFile) o2).getCreateTime());
            case 6:
                // Types 6 and 10 put the smallest size first, types 8 and 12 the largest;
                // compareValues places a null before any value.
                return ComparisonsKt.compareValues(((DocFile) o).getSizeFileKb(), ((DocFile) o2).getSizeFileKb());
            case 7:
                return ComparisonsKt.compareValues(((DocFile) o2).getCreateTime(), ((DocFile) o).getCreateTime());
            case 8:
                return ComparisonsKt.compareValues(((DocFile) o2).getSizeFileKb(), ((DocFile) o).getSizeFileKb());
            case 9:
                return ComparisonsKt.compareValues(((DocFile) o).getCreateTime(), ((DocFile) o2).getCreateTime());
            case 10:
                return ComparisonsKt.compareValues(((DocFile) o).getSizeFileKb(), ((DocFile) o2).getSizeFileKb());
            case 11:
                return ComparisonsKt.compareValues(((DocFile) o2).getCreateTime(), ((DocFile) o).getCreateTime());
            case 12:
                return ComparisonsKt.compareValues(((DocFile) o2).getSizeFileKb(), ((DocFile) o).getSizeFileKb());
            case 13:
                // Names such as 9.png and 10.png compare as the numbers 9 and 10, not as text; a
                // name that is not a whole number makes parseInt throw NumberFormatException.
                File file = (File) o;
                CommonUtilsKt.checkNotNull(file);
                Integer number = Integer.parseInt(FilesKt.getNameWithoutExtension(file));
                File otherFile = (File) o2;
                CommonUtilsKt.checkNotNull(otherFile);
                return ComparisonsKt.compareValues(number, Integer.parseInt(FilesKt.getNameWithoutExtension(otherFile)));
            case 14:
                return ComparisonsKt.compareValues(((Image) o).getDate(), ((Image) o2).getDate());
            case 15:
                return ComparisonsKt.compareValues(((Image) o).getSize(), ((Image) o2).getSize());
            case 16:
                return ComparisonsKt.compareValues(((DocFile) o2).getCreateTime(), ((DocFile) o).getCreateTime());
            case 17:
                return ComparisonsKt.compareValues(((DocFile) o2).getCreateTime(), ((DocFile) o).getCreateTime());
            case 18:
                // The difference stays a long and only its sign is returned, so the newest file
                // comes first and large timestamps cannot overflow an int.
                long lastModified = ((File) o2).lastModified() - ((File) o).lastModified();
                if (lastModified == 0) {
                    return 0;
                }
                return (lastModified >= 0 ? 1 : 0) != 0 ? 1 : -1;
            case 19:
                return compareViews((View) o, (View) o2);
            case 20:
                // Messages sort by their scheduled when time, earliest first.
                return ComparisonsKt.compareValues(((Message) o).getWhen(), ((Message) o2).getWhen());
            case 21:
                Comparable comparable = (Comparable) o;
                Comparable comparable2 = (Comparable) o2;
                return comparable.compareTo(comparable2);
            case 23:
                return compareNames((String) o, (String) o2);
            case 24:
                // Int arrays compare by the first element only, so {3, 9} and {3, 1} are equal.
                int i4 = ((int[]) o)[0];
                int i5 = ((int[]) o2)[0];
                if (i4 < i5) {
                    return -1;
                }
                return i4 == i5 ? 0 : 1;
            // Types with no case, such as 1 or 3, end in an exception: a cast failure for
            // non-views, otherwise UnsupportedOperationException from compareViews.
            default:
                return compareViews((View) o, (View) o2);
        }
    }
}

/*
 * Provides several orderings in one Comparator, with mode fixed at construction choosing which:
 * byte arrays, event entries, timed records, files by date or name, and keyed entries. Each mode
 * casts both arguments to its own type, so an instance must only sort values of that type.
 */
package app.fonts;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.eventsort.EventSorter;
import app.events.EventEntry;
import app.records.TimedRecord;
import app.reportstore.ReportFileStore;
import app.safety.CrashShield;
import app.util.CommonUtilsKt;
import app.util.Keyed;
import app.util.KeyedEntry;

public final class SwitchComparator implements Comparator {
    public final int mode;

    public SwitchComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                byte[] left = (byte[]) first;
                byte[] right = (byte[]) second;
                // Shorter arrays sort first; equal lengths compare signed bytes in order, so {1}
                // sorts before {0, 0} and a byte 0x80 (-128) before 0x01.
                if (left.length != right.length) {
                    return left.length - right.length;
                }
                for (int index = 0; index < left.length; index++) {
                    byte leftByte = left[index];
                    byte rightByte = right[index];
                    if (leftByte != rightByte) {
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 1:
                EventEntry leftEntry = (EventEntry) first;
                EventEntry rightEntry = (EventEntry) second;
                AtomicBoolean enabled = EventSorter.enabled;
                // When the shield reports the sorter disabled, or the comparison throws, the pair
                // counts as equal instead of failing the sort.
                boolean disabled = CrashShield.isDisabled(EventSorter.class);
                if (disabled) {
                    return 0;
                }
                try {
                    CommonUtilsKt.checkNotNullWithName(rightEntry, "o2");
                    return leftEntry.compareWith(rightEntry);
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(EventSorter.class, throwable);
                    return 0;
                }
            case 2:
                EventEntry leftEvent = (EventEntry) first;
                EventEntry rightEvent = (EventEntry) second;
                CommonUtilsKt.checkNotNullWithName(rightEvent, "o2");
                return leftEvent.compareWith(rightEvent);
            case 3:
                TimedRecord leftRecord = (TimedRecord) first;
                TimedRecord rightRecord = (TimedRecord) second;
                CommonUtilsKt.checkNotNullWithName(rightRecord, "o2");
                Long leftTime = leftRecord.timestamp;
                // Newest timestamp first: 5 against 3 returns -1. A null left timestamp returns
                // -1, and a null right one with a non-null left returns 1, so null timestamps come
                // first.
                if (leftTime != null) {
                    long longValue = leftTime.longValue();
                    Long rightTime = rightRecord.timestamp;
                    if (rightTime == null) {
                        return 1;
                    }
                    long longValue2 = rightTime.longValue();
                    return longValue2 < longValue ? -1 : longValue2 == longValue ? 0 : 1;
                }
                return -1;
            case 4:
                // Arguments are swapped, so the most recently modified file sorts first.
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            case 5:
                // Ascending by key.
                return ((KeyedEntry) ((Keyed) first)).key.compareTo(((KeyedEntry) ((Keyed) second)).key);
            case 6:
                Charset charset = ReportFileStore.charset;
                // Names compare in reverse, giving descending order.
                return ((File) second).getName().compareTo(((File) first).getName());
            default:
                Charset charset2 = ReportFileStore.charset;
                // Only the first idPrefixLength characters are compared, ascending; a shorter name
                // makes substring throw.
                String substring = ((File) first).getName().substring(0, ReportFileStore.idPrefixLength);
                String substring2 = ((File) second).getName().substring(0, ReportFileStore.idPrefixLength);
                return substring.compareTo(substring2);
        }
    }
}

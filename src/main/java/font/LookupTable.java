/*
 * Holds either a grid of l_2 rows or a ten-entry int table, chosen by the constructor. rasterize
 * scales the grid into a byte bitmap. In the table form, setSubtableEntry stores a value and
 * records the entry's presence and two flag bits as masks in the three int fields, and
 * getFilterFlags and getSubtableLimit read those masks back.
 */
package font;

import le.l_2;

/**
 * Holds either a grid of rows (built by {@link #LookupTable(int, int)}) or a table of ten flagged integer
 * entries (built by {@link #LookupTable(int)}); {@link #kind} tells which one.
 */
public final class LookupTable {
    public Object subtables;
    public int lookupType;
    public int lookupFlag;
    public int markFilteringSet;
    public final int kind;

    public LookupTable(int counter, int type) {
        this.kind = 0;
        subtables = new l_2[counter];
        for (int index = 0; index < counter; index++) ((l_2[]) subtables)[index] = new l_2((type + 4) * 17 + 1);
        markFilteringSet = type * 17;
        lookupFlag = counter;
        lookupType = -1;
    }

    public LookupTable(int type) {
        this.kind = type;
        if(type == 2) return;
        subtables = new int[10];
    }

    public final int getFilterFlags(int index) {
        // Rebuilds the two-bit value given to setSubtableEntry, with bit 1 from markFilteringSet
        // and bit 0 from lookupFlag. Example: after setSubtableEntry(3, 3, t), bit 3 is set in
        // both masks, so this returns 3.
        return ((1 << index & markFilteringSet) != 0 ? 2 : 0) | (((1 << index & lookupFlag) != 0) ? 1 : 0);
    }

    public final l_2 getSubtable() {
        return ((l_2[]) subtables)[lookupType];
    }

    public final int getSubtableLimit() {
        // Bit 7 of lookupType marks entry 7 as set, in which case its stored value is the limit;
        // otherwise the limit is 65536.
        return ((lookupType & 0x80) != 0) ? ((int[]) subtables)[7] : 65536;
    }

    // Rows are written bottom-up; each row is repeated "quality" times and each cell "height" times
    public final byte[][] rasterize(int height, int quality) {
        byte[][] rasterizedLookupTable = new byte[lookupFlag * quality][markFilteringSet * height];
        for (int index = 0, stride = lookupFlag * quality; index < stride; index++) {
            // Output rows are filled from the bottom up. Example: lookupFlag 2 and quality 3 give
            // six rows; grid row 0 fills rows 5, 4, 3 and grid row 1 fills rows 2, 1, 0.
            int currIndex = stride - index - 1;
            var activeSubtable = ((l_2[]) subtables)[index / quality].a;
            byte[] subtableBitmap = new byte[activeSubtable.length * height];
            for (int subIndex = 0, subStride = subtableBitmap.length; subIndex < subStride; subIndex++) {
                subtableBitmap[subIndex] = activeSubtable[subIndex / height];
            }
            rasterizedLookupTable[currIndex] = subtableBitmap;
        }
        return rasterizedLookupTable;
    }

    public final void setSubtableEntry(int subtableIndex, int index, int type) {
        // Indexes of 10 and above are ignored. Below that, bit subtableIndex of lookupType marks
        // the entry as set, and the two low bits of index go into lookupFlag and markFilteringSet.
        if (subtableIndex >= ((int[]) subtables).length) return;
        final int posBitMask = 1 << subtableIndex;
        this.lookupType |= posBitMask;
        this.lookupFlag = (index & 1) != 0 ? this.lookupFlag | posBitMask : this.lookupFlag & ~posBitMask;
        this.markFilteringSet = (index & 2) != 0 ? this.markFilteringSet | posBitMask : this.markFilteringSet & ~posBitMask;
        ((int[]) subtables)[subtableIndex] = type;
    }

    @Override
    public final String toString() {
        return switch (kind) {
            case 2 -> String.format("LookupTable[lookupType=%d,lookupFlag=%d,markFilteringSet=%d]", lookupType, lookupFlag, markFilteringSet);
            default -> super.toString();
        };
    }
}

/*
 * Builds, at construction, a map from each item's group to its items, and keeps its own copy of
 * the item list. Iteration walks a fresh copy of that list.
 */
package app.compat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import grouping.GroupedItem;
import grouping.ItemGroup;

/**
 * Groups the given items by their group and iterates over a copy of the items.
 */
public final class ListSnapshot<T> implements Iterable<T> {
    /**
     * Maps each group to its items in input order. Items with a null group share the null key,
     * which HashMap allows. Each element must be a GroupedItem, or the loop's cast fails.
     */
    public final Object indexMap;

    public final ArrayList items;
    public final int mode = 1;

    public ListSnapshot(ArrayList list) {
        indexMap = new HashMap<>();
        Map index = (Map) indexMap;
        for (GroupedItem entry: (ArrayList<GroupedItem>) list) {
            ItemGroup action = entry.group;
            List entries = (List) index.get(action);
            if (entries == null) {
                entries = new ArrayList(1);
                index.put(action, entries);
            }
            entries.add(entry);
        }
        // Copies the caller's list, so later changes to that list are not seen here.
        items = new ArrayList<>(list);
    }

    @Override
    public Iterator<T> iterator() {
        switch (mode) {
            case 1:
                // Iterates a new copy, so changes to items made during iteration neither reach
                // this iterator nor throw ConcurrentModificationException.
                return new ArrayList<>(items).iterator();
            default:
                    return items.iterator();
        }
    }
}

/*
 * Captures a private copy of a list of range keys together with an item count and a reversed flag,
 * so that a later list can be compared against it by content.
 */
package ranges;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a snapshot of a list of items.
 */
final class ItemSnapshot {

    private final List<RangeKey> items;
    private final int            count;
    private final boolean        reversed;

    ItemSnapshot(List<RangeKey> list, int count, boolean reversed) {
        // Later edits to the caller's list do not reach the snapshot; getItems hands out this copy
        // itself.
        this.items = new ArrayList<>(list);
        this.count = count;
        this.reversed = reversed;
    }

    List<RangeKey> getItems() {
        return items;
    }

    int getCount() {
        return count;
    }

    boolean sameItems(List<RangeKey> otherItems) {
        return items.equals(otherItems);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemSnapshot)) {
            return false;
        }
        ItemSnapshot other1 = (ItemSnapshot) other;
        // Count is not compared, so snapshots that differ only in count are equal; hashCode
        // ignores it too.
        return items.equals(other1.getItems()) && reversed == other1.reversed;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(reversed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}

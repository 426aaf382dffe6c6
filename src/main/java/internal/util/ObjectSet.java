package internal.util;

/**
 * A simple open-addressing HashSet with linear probing.
 * 
 * @param <T>
 *            the contained value type.
 */
public final class ObjectSet<T> {

    T[] table;

    /**
     * Always the table length minus one. The length stays a power of two, so "& mask" replaces a
     * modulo.
     */
    int mask;

    int size;

    int threshold;

    final float loadFactor;

    @SuppressWarnings("unchecked")
    public ObjectSet() {
        this(16, 0.75f);
    }

    @SuppressWarnings("unchecked")
    public ObjectSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        int c = Capacities.tableSizeFor(capacity);
        this.mask = c - 1;
        // The defaults of 16 and 0.75 give mask 15 and threshold 12.
        this.threshold = (int) (c * loadFactor);
        table = (T[])new Object[c];
    }

    /**
     * Computes an improved hash for the input integer.
     * 
     * @param value
     *            the value to hash.
     * @return the hash-improved value.
     */
    static int hash(int value) {
        int h = value * -1640531527;
        // Folds the high bits into the low bits, since only the low bits survive the mask.
        return h ^ h >>> 16;
    }

    /**
     * Adds the value to the set. Null is not allowed in this implementation.
     * 
     * @param value
     *            the value add.
     * @return true if the new value was added, false if it is already in the set.
     */
    public boolean add(T value) {
        // The value must not be null, because its hashCode is called directly.
        T[] values = table;
        int m = mask;
        int pos = hash(value.hashCode()) & m;

        T curr = values[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                pos = (pos + 1) & m;
                curr = values[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        values[pos] = value;
        // Grows once size reaches threshold. With the defaults, the 12th add grows the table to
        // 32, with threshold 24.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }

    /**
     * Returns the backing table itself, null slots included, not a copy of the elements.
     */
    public Object[] toArray() {
        return table;
    }

    @SuppressWarnings("unchecked")
    void resize() {
        T[] values = table;
        int cap = values.length;
        int c = cap << 1;
        int m = c - 1;
        T[] next = (T[])new Object[c];

        int i = size;

        // Scans the old table from the end, skipping empty slots, and stops after size entries
        // have moved.
        while (i-- != 0) {
            T curr;
            do {
                curr = values[--cap];
            } while (curr == null);

            int pos = hash(curr.hashCode()) & m;
            if (next[pos] != null) {
                do {
                    pos = (pos + 1) & m;
                } while (next[pos] != null);
            }
            next[pos] = values[cap];
        }

        mask = m;
        threshold = (int) (c * loadFactor);
        table = next;
    }
    
    public boolean remove(T value) {
        T[] values = table;
        int m = mask;
        int pos = hash(value.hashCode()) & m;
        T curr = values[pos];
        
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return shiftDelete(pos, values, m);
        }
        
        for (;;) {
            pos = (pos + 1) & m;
            curr = values[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return shiftDelete(pos, values, m);
            }
        }
    }
    
    boolean shiftDelete(int slotPos, T[] values, int m) {
        // shift following entries back so that probe chains stay unbroken
        size--;
        for (;;) {
            int pos = (slotPos + 1) & m;
            T curr;
            for (;;) {
                curr = values[pos];
                if (curr == null) {
                    values[slotPos] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & m;
                // Moves curr into the hole unless its home slot lies cyclically within (slotPos,
                // pos]. Moving such an entry would place it before its home slot, and lookups
                // would miss it.
                if (slotPos <= pos ? slotPos >= slot || slot > pos : slotPos >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            
            values[slotPos] = curr;
            slotPos = pos;
        }
    }
}

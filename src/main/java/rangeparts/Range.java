/*
 * hashCode returns the same index that equals compares, so instances work as hash keys; getIndex
 * is the only accessor.
 */
package rangeparts;

/**
 * A numbered range; two ranges are equal when their indexes are.
 */
public final class Range {

    private final int index;

    public Range(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Range && ((Range) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}

/*
 * Value object: equality and hash both use the position alone, so equal boundaries share a hash,
 * and toString prints just the number.
 */
package rangeparts;

/**
 * One end of a range, at an item position.
 */
public final class Boundary {

    private final int position;

    public Boundary(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Boundary && ((Boundary) other).position == position;
    }

    @Override
    public int hashCode() {
        return position;
    }

    @Override
    public String toString() {
        return String.valueOf(position);
    }
}

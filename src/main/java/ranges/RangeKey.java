/*
 * Value key for a range between a start boundary and an optional end boundary, with equality and
 * hashing that tolerate null fields.
 */
package ranges;

import rangeparts.Boundary;
import rangeparts.Range;

final class RangeKey
{
    private final Boundary from;
    private final Boundary to;
    private final Range range;

    private final boolean open;


    RangeKey(Boundary from, Boundary to, Range range, boolean open) {
        this.from = from;
        this.to = to;
        this.range = range;
        this.open = open;
    }

    /**
     * Two nulls count as equal; a null against a non-null does not.
     */
    private static boolean equalsNullSafe(Object a, Object b)
    {
        if (a == null)
        {
            return b == null;
        }
        return a.equals(b);
    }

    private static int hashOrZero(Object o)
    {
        if (o == null)
            return 0;
        return o.hashCode();
    }

	Range getRange()
	{
		return range;
	}

    Boundary getFrom()
    {
        return from;
    }

    Boundary getTo()
    {
        return to;
    }

    @Override
    public boolean equals(Object other) {
        if (! (other instanceof RangeKey)) {
            return false;
        }
        RangeKey other1 = (RangeKey) other;
        // The open flag is left out, so keys that differ only in openness are equal.
        return equalsNullSafe(from, other1.from) &&
                equalsNullSafe(to, other1.to) &&
                equalsNullSafe(range, other1.range);
    }

	public boolean isEndless()
	{
		return to == null;
	}

	@Override
    public int hashCode()
    {
        // Null fields add 0, and XOR makes swapped from and to values hash alike, which equals
        // still tells apart.
        return hashOrZero(from) ^ hashOrZero(to) ^ hashOrZero(range);
    }

    public String toString()
    {
        return "[ " + from + " , " + to + " : " + (range == null ? "null" : range.getIndex()) + " ]";
    }

}

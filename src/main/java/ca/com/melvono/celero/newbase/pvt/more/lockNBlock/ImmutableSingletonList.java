package ca.com.melvono.celero.newbase.pvt.more.lockNBlock;

import java.util.List;

public final class ImmutableSingletonList {

    /** Returns an unmodifiable list holding the single non-null element. */
    public static List singletonOf(Object element) {
        // A null element is rejected by fromArray with a NullPointerException, so the list never
        // holds null.
        Object[] elements = new Object[] { element };
        return ImmutableArrayList.fromArray(elements);
    }
}

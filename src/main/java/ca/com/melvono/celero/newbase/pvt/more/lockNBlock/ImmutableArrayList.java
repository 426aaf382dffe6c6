package ca.com.melvono.celero.newbase.pvt.more.lockNBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableArrayList {

    /** Copies the elements into an unmodifiable list; null elements are rejected. */
    public static List fromArray(Object[] elements) {

        // Sized to the input; an empty array yields an empty unmodifiable list, and a null array
        // throws.
        List list = new ArrayList(elements.length);

        for (Object elm : elements) {
            Objects.requireNonNull(elm); // invalid element
            list.add(elm);
        }

        // The wrapper blocks writes, and the backing copy is never exposed, so later edits to the
        // source array do not show through.
        return Collections.unmodifiableList(list);
    }
}

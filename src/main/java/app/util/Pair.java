/*
 * Holds two final element references of independent types. equals and hashCode compare and hash
 * both elements, and the pair serializes only when both element values are serializable.
 */
package app.util;

import java.io.Serializable;

/**
 * A convenience class to represent name-value pairs.
 */
public class Pair<T,S> implements Serializable {

    /**
     * Fixed so serialized pairs stay readable while the fields keep their shape.
     */
    private static final long serialVersionUID = 40L;

    /** the first element of this Pair */
    public final T element1;

    /** the second element of this Pair */
    public final S element2;

    /**
     * Both elements null; equals and hashCode then throw NullPointerException.
     */
    public Pair(){
        this.element1 = null;
        this.element2 = null;
    }

    public Pair(T element1, S element2) {
        this.element1 = element1;
        this.element2 = element2;
    }

    @Override
    public boolean equals(Object object) {
        // Any Pair passes this check whatever its type arguments, since generics are erased; a
        // null argument fails instanceof and returns false.
        if(!(object instanceof Pair)){
            return false;
        } else {
            Pair other = (Pair)object;
            Object otherFirst = other.element1;
            Object otherSecond = other.element2;
            // Calls equals on this pair's elements, so a null element here throws.
            return this.element1.equals(otherFirst) && this.element2.equals(otherSecond);
        }
    }

    @Override
    public int hashCode() {
        int firstHash = this.element1.hashCode();
        int secondHash = this.element2.hashCode();
        // Combines the two hashes; both elements must be non-null.
        return firstHash << secondHash+16;
    }
}

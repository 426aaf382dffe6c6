/*
 * Names a capability together with the nodes that offer it, and moves as a safe parcel whose field
 * 2 is the name and field 3 the typed node list. equals and hashCode compare name and list, while
 * getNodes returns a HashSet built lazily under a private lock, so nodes with the same id collapse
 * to one entry there.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.wearable.Node;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CapabilityInfo extends AbstractSafeParcelable implements com.google.android.gms.wearable.CapabilityInfo {
    private final String name;
    private final List<NodeInfo> nodes;
    /**
     * Guards cachedNodes only; because it is private, code that synchronizes on the instance
     * itself cannot block getNodes.
     */
    private final Object lock;
    /**
     * Starts null; getNodes fills it once, under the lock.
     */
    private Set<Node> cachedNodes;

    public CapabilityInfo(final String name, final List<NodeInfo> nodes) {
        this.lock = new Object();
        this.name = name;
        this.nodes = nodes;
        this.cachedNodes = null;
        // Fields are assigned before these checks, but a null name or list still makes the
        // constructor throw, so no instance has a null name or list; a parcel lacking field 2 or 3
        // therefore fails in CapabilityInfoCreator.
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(nodes);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CapabilityInfo.class != o.getClass()) {
            return false;
        }
        final CapabilityInfo capabilityInfo = (CapabilityInfo)o;
        final String name = this.name;
        if (name != null ? !name.equals(capabilityInfo.name) : capabilityInfo.name != null) {
            return false;
        }
        final List<NodeInfo> nodes = this.nodes;
        final List<NodeInfo> nodes2 = capabilityInfo.nodes;
        if (nodes != null) {
            return nodes.equals(nodes2);
        }
        return nodes2 == null;
    }

    @Override
    public int hashCode() {
        final String name = this.name;
        int hashCode = 0;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        }
        else {
            nameHash = 0;
        }
        // Standard 31-multiplier combination: for name "a" (hash 97) and an empty list (hash 1), n
        // is 128 and the result is 128 * 31 + 1 = 3969.
        final int n = 31 + nameHash;
        final List<NodeInfo> nodes = this.nodes;
        if (nodes != null) {
            hashCode = nodes.hashCode();
        }
        return n * 31 + hashCode;
    }

    @Override
    public String toString() {
        final String name = this.name;
        final String value = String.valueOf(this.nodes);
        // 18 is the length of the fixed text "CapabilityInfo{", ", " and "}"; String.valueOf
        // counts a null name as "null", which is what append writes.
        final StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 18 + value.length());
        sb.append("CapabilityInfo{");
        sb.append(name);
        sb.append(", ");
        sb.append(value);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Set<Node> getNodes() {
        synchronized (this.lock) {
            // Equal NodeInfo objects (same id) merge here, so a list of three nodes where two
            // share an id gives a set of two; later calls return this same set instance.
            if (this.cachedNodes == null) {
                this.cachedNodes = new HashSet<Node>(this.nodes);
            }
            return this.cachedNodes;
        }
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    public static final Creator<CapabilityInfo> CREATOR = new CapabilityInfoCreator();
}

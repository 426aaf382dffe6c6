/*
 * Describes one node by id, display name, hop count and nearby flag, and travels as a safe parcel
 * with fields 2 to 5 in that order, read back by NodeInfoCreator. Identity rests on the id alone:
 * equals and hashCode ignore name, hops and nearby, so sets such as CapabilityInfo's cached node
 * set merge entries for the same node.
 */
package wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NodeInfo extends AbstractSafeParcelable implements com.google.android.gms.wearable.Node {
    private final String nodeId;
    private final String displayName;
    private final int hops;
    private final boolean nearby;

    public NodeInfo(final String nodeId, final String displayName, final int hops, final boolean nearby) {
        this.nodeId = nodeId;
        this.displayName = displayName;
        this.hops = hops;
        this.nearby = nearby;
    }

    @Override
    public boolean equals(final Object o) {
        // Two nodes with id "a" but different display names or hop counts are equal; because the
        // class is final, instanceof matches only NodeInfo itself.
        return o instanceof NodeInfo && ((NodeInfo)o).nodeId.equals(this.nodeId);
    }

    @Override
    public String getId() {
        return this.nodeId;
    }

    @Override
    public int hashCode() {
        return this.nodeId.hashCode();
    }

    @Override
    public String toString() {
        final String displayName = this.displayName;
        final String nodeId = this.nodeId;
        final int hops = this.hops;
        final boolean nearby = this.nearby;
        final int length = String.valueOf(displayName).length();
        final int length2 = String.valueOf(nodeId).length();
        // 45 covers the fixed text (29 characters) plus the longest int, 11 as in -2147483648, and
        // the longest boolean, 5 for false; null strings are counted as "null".
        final StringBuilder sb = new StringBuilder(length + 45 + length2);
        sb.append("Node{");
        sb.append(displayName);
        sb.append(", id=");
        sb.append(nodeId);
        sb.append(", hops=");
        sb.append(hops);
        sb.append(", isNearby=");
        sb.append(nearby);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.nodeId, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeInt(parcel, 4, this.hops);
        SafeParcelWriter.writeBoolean(parcel, 5, this.nearby);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public boolean isNearby() {
        return this.nearby;
    }

    public static final Creator<NodeInfo> CREATOR = new NodeInfoCreator();
}

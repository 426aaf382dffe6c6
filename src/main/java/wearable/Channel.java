package wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity is the token: hashCode uses only the token, and equals requires an equal token, so
 * equal channels always hash alike.
 */
public final class Channel extends n7.a_2 implements com.google.android.gms.wearable.c_2,
        com.google.android.gms.wearable.e_2.a_2 {
    public static final Parcelable.Creator<Channel> CREATOR = new ChannelCreator();
    private final String token;
    private final String nodeId;
    private final String path;

    public Channel(String token, String nodeId, String path) {
        // All three parts go through the same check on construction, so a Channel read from a
        // parcel missing a field goes through that check as well.
        this.token = com.google.android.gms.common.internal.s_2.l(token);
        this.nodeId = com.google.android.gms.common.internal.s_2.l(nodeId);
        this.path = com.google.android.gms.common.internal.s_2.l(path);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        return this.token.equals(channel.token)
                && com.google.android.gms.common.internal.q_2.b(channel.nodeId, this.nodeId)
                && com.google.android.gms.common.internal.q_2.b(channel.path, this.path);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // The checksum is the sum of every character of the untrimmed token, e.g. "ab" gives 97 +
        // 98 = 195.
        char[] tokenChars = this.token.toCharArray();
        int length = tokenChars.length;
        int index = 0;
        int checksum = 0;
        while (index < length) {
            checksum += tokenChars[index];
            index++;
        }
        String shownToken = this.token.trim();
        length = shownToken.length();
        // Long tokens are shortened to their ends plus the sum of their characters.
        if (length > 25) {
            String head = shownToken.substring(0, 10);
            String tail = shownToken.substring(length - 10, length);
            // The 16 extra characters of capacity cover "..." (3), "::" (2) and up to 11
            // characters for the checksum.
            shownToken = new StringBuilder(String.valueOf(head).length() + 16 + String.valueOf(tail).length())
                    .append(head).append("...").append(tail).append("::").append(checksum).toString();
        }
        String nodeId = this.nodeId;
        String path = this.path;
        // 31 is the length of the fixed labels "Channel{token=", ", nodeId=", ", path=" and "}".
        return new StringBuilder((((String.valueOf(shownToken).length() + 31) + String.valueOf(nodeId).length()) + String.valueOf(path).length())).append("Channel{token=").append(shownToken).append(", nodeId=").append(nodeId).append(", path=").append(path).append("}").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = n7.c_2.a(out);
        // Ids 2, 3 and 4 must stay in line with ChannelCreator.
        n7.c_2.E(out, 2, this.token, false);
        n7.c_2.E(out, 3, this.nodeId, false);
        n7.c_2.E(out, 4, this.path, false);
        n7.c_2.b(out, start);
    }
}

/*
 * Describes a wearable channel by three non-null strings (token, node id and path) and makes it
 * parcelable and comparable. Each Channel API call builds a library channel from those strings and
 * forwards to it, so this class keeps no connection state of its own. writeToParcel writes the
 * strings under ids 2, 3 and 4, and ChannelCreator reads the same ids back into the constructor.
 * Equality compares all three strings, while the hash uses only the token.
 */
package wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.internal.zzbi;

public final class Channel extends AbstractSafeParcelable implements com.google.android.gms.wearable.Channel,
        ChannelClient.Channel {
    /**
     * The platform uses this to rebuild Channel objects from a Parcel, so its field ids must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new ChannelCreator();
    private final String token;
    private final String nodeId;
    private final String path;

    public Channel(String token, String nodeId, String path) {
        // All three arguments must be non-null, because checkNotNull fails on null. A parcel
        // missing any of the three fields therefore cannot produce a Channel.
        this.token = Preconditions.checkNotNull(token);
        this.nodeId = Preconditions.checkNotNull(nodeId);
        this.path = Preconditions.checkNotNull(path);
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
        // token is known to be non-null after the constructor check, so it is dereferenced
        // directly, while the other two go through Objects.equal.
        return this.token.equals(channel.token)
                && Objects.equal(channel.nodeId, this.nodeId)
                && Objects.equal(channel.path, this.path);
    }

    @Override
    public final int hashCode() {
        // Hashing only the token stays consistent with equals, since equal channels always have
        // equal tokens.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // The checksum is summed over the untrimmed token, even though the text shown below is the
        // trimmed one.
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
            // For a trimmed token of 30 characters, head is characters 0 to 9 and tail is
            // characters 20 to 29, giving head + "..." + tail + "::" + checksum. Tokens of 25
            // characters or fewer are shown whole, with no checksum.
            String head = shownToken.substring(0, 10);
            String tail = shownToken.substring(length - 10, length);
            // The capacity is only a size hint: 16 covers "..." and "::" plus up to eleven
            // checksum characters.
            shownToken = new StringBuilder(String.valueOf(head).length() + 16 + String.valueOf(tail).length())
                    .append(head).append("...").append(tail).append("::").append(checksum).toString();
        }
        String nodeId = this.nodeId;
        String path = this.path;
        // 31 is the length of the fixed text: "Channel{token=" (14) + ", nodeId=" (9) + ", path="
        // (7) + "}" (1).
        return new StringBuilder((((String.valueOf(shownToken).length() + 31) + String.valueOf(nodeId).length()) + String.valueOf(path).length())).append("Channel{token=").append(shownToken).append(", nodeId=").append(nodeId).append(", path=").append(path).append("}").toString();
    }

    @Override
    public final String getNodeId() {
        return this.nodeId;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    /**
     * The Channel API calls go through the library's own channel with the same token, node and path.
     */
    private zzbi asLibraryChannel() {
        // A new instance is made on every call, so nothing is cached between API calls.
        return new zzbi(this.token, this.nodeId, this.path);
    }

    @Override
    public final PendingResult<Status> close(GoogleApiClient client) {
        return asLibraryChannel().close(client);
    }

    @Override
    public final PendingResult<Status> close(GoogleApiClient client, int errorCode) {
        return asLibraryChannel().close(client, errorCode);
    }

    @Override
    public final PendingResult<GetInputStreamResult> getInputStream(GoogleApiClient client) {
        return asLibraryChannel().getInputStream(client);
    }

    @Override
    public final PendingResult<GetOutputStreamResult> getOutputStream(GoogleApiClient client) {
        return asLibraryChannel().getOutputStream(client);
    }

    @Override
    public final PendingResult<Status> receiveFile(GoogleApiClient client, Uri uri, boolean append) {
        // append is forwarded as given, and how it is applied is left to the library channel.
        return asLibraryChannel().receiveFile(client, uri, append);
    }

    @Override
    public final PendingResult<Status> sendFile(GoogleApiClient client, Uri uri) {
        return asLibraryChannel().sendFile(client, uri);
    }

    @Override
    public final PendingResult<Status> sendFile(GoogleApiClient client, Uri uri, long startOffset, long length) {
        return asLibraryChannel().sendFile(client, uri, startOffset, length);
    }

    @Override
    public final PendingResult<Status> addListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        return asLibraryChannel().addListener(client, listener);
    }

    @Override
    public final PendingResult<Status> removeListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        return asLibraryChannel().removeListener(client, listener);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids 2, 3 and 4 must stay in step with the cases in ChannelCreator.
        SafeParcelWriter.writeString(out, 2, this.token, false);
        SafeParcelWriter.writeString(out, 3, this.nodeId, false);
        SafeParcelWriter.writeString(out, 4, this.path, false);
        // finishObjectHeader records the object's size from start, which validateObjectHeader
        // reads on the receiving side.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}

package wearable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.ChannelClient;

/**
 * Client helper for the Channel API.
 */
public final class WearableChannelHelper extends ChannelClient {

    static Channel toChannelImpl(@NonNull wearable.Channel channel) {
        Preconditions.checkNotNull(channel, "channel must not be null");
        // Throws ClassCastException if the argument is not this package's Channel.
        return (Channel) channel;
    }

}

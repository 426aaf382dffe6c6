/*
 * Provides a static helper that checks a package Channel is not null and casts it to the Channel
 * type named inside this ChannelClient subclass. Null throws NullPointerException with "channel
 * must not be null", and an object of another type throws ClassCastException.
 */
package wearable;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.ChannelClient;

public abstract class WearableChannelHelper extends ChannelClient {

    WearableChannelHelper(Context context, GoogleApi.Settings settings) {
        super(context, settings);
    }

    static Channel toChannelImpl(@NonNull wearable.Channel channel) {
        Preconditions.checkNotNull(channel, "channel must not be null");
        return (Channel) channel;
    }

}

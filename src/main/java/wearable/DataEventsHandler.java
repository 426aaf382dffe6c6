package wearable;

import com.google.android.gms.wearable.ChannelApi;

/**
 * Implementation of the Channel API.
 */
public final class DataEventsHandler implements ChannelApi {
}

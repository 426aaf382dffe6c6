/*
 * Each method hands its arguments unchanged to the matching method of Wearable.ChannelApi and
 * returns that PendingResult. Results, errors and threading are therefore whatever that shared
 * instance provides, and the class keeps no state of its own.
 */
package wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.Wearable;

/**
 * Implementation of the Channel API.
 */
public final class DataEventsHandler implements ChannelApi {

    @Override
    public final PendingResult<OpenChannelResult> openChannel(GoogleApiClient client, String nodeId, String path) {
        return Wearable.ChannelApi.openChannel(client, nodeId, path);
    }

    @Override
    public final PendingResult<Status> addListener(GoogleApiClient client, ChannelListener listener) {
        return Wearable.ChannelApi.addListener(client, listener);
    }

    @Override
    public final PendingResult<Status> removeListener(GoogleApiClient client, ChannelListener listener) {
        return Wearable.ChannelApi.removeListener(client, listener);
    }
}

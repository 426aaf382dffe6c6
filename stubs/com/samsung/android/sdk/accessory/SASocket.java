// Stand-in for com.samsung.android.sdk.accessory.SASocket (Samsung Accessory SDK, not served): one
// service connection with a peer; send hands the data to the peer agent (the watch end).
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SASocket {

    private final String name;
    private volatile SAPeerAgent peer;

    protected SASocket(String name) {
        this.name = name;
    }

    void attach(SAPeerAgent peerAgent) {
        this.peer = peerAgent;
        peerAgent.connected(this);
    }

    public void send(int channelId, byte[] data) throws IOException {
        if (peer == null) {
            throw new IOException(name + ": not connected");
        }
        // The channel id is ignored here, unlike the Samsung SDK, which sends on the given
        // channel.
        peer.deliver(data);
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}

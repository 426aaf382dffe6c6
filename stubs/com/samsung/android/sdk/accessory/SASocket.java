// Stand-in for com.samsung.android.sdk.accessory.SASocket (Samsung Accessory SDK, not served): one
// service connection with a peer; without the accessory framework there is no channel to write
// to, so send only checks that the connection was accepted.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

public abstract class SASocket {

    private final String name;
    private boolean connected;

    protected SASocket(String name) {
        this.name = name;
    }

    void attach() {
        this.connected = true;
    }

    public void send(int channelId, byte[] data) throws IOException {
        if (!connected) {
            throw new IOException(name + ": not connected");
        }
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}

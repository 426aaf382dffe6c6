// Stand-in for com.samsung.android.sdk.accessory.SAPeerAgent (Samsung Accessory SDK, not served):
// the remote (watch) side of a service connection. The accessory framework is not on the host, so
// the peer is also its end of the hand-over: its connection request reaches the provider agent,
// what it writes reaches the agent's socket (SASocket.onReceive), and what the agent's socket
// sends is kept here, as the watch receives it.
package com.samsung.android.sdk.accessory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SAPeerAgent {

    private final List<byte[]> received = new ArrayList<>();
    private final byte[] key;
    private SASocket socket;

    /** A watch application signed with a certificate of the given encoded public key. */
    public SAPeerAgent(byte[] key) {
        this.key = key;
    }

    /** The watch asks the provider agent for a service connection (the agent accepts or not). */
    public void requestServiceConnection(SAAgent agent) {
        agent.onServiceConnectionRequested(this);
    }

    /** The watch writes on the connection's channel; the agent's socket receives it. */
    public void send(int channelId, byte[] data) throws IOException {
        SASocket connection;
        synchronized (this) {
            connection = socket;
        }
        if (connection == null) {
            throw new IOException("no service connection");
        }
        connection.onReceive(channelId, data);
    }

    /** What the agent's socket has sent to the watch so far, in order. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    byte[] key() {
        return key;
    }

    synchronized void connected(SASocket connection) {
        this.socket = connection;
    }

    synchronized void deliver(byte[] data) {
        received.add(data.clone());
    }
}

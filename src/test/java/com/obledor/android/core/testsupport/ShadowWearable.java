/*
 * Replaces Wearable's static client getters under Robolectric with anonymous NodeClient and
 * MessageClient subclasses. These answer with already-completed Tasks, so callers waiting on them
 * get results at once. The node client reports a local node "phone" and one connected node. The
 * message client appends each message to sentToWatch and reports success, while its listener calls
 * do nothing. sentToWatch is static and shared across tests, so it keeps entries from earlier
 * tests unless a test clears it.
 */
package com.obledor.android.core.testsupport;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageOptions;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The watch end of the Wearable API on the host, where Play services do not run: one connected
 * node, "watch-1", that records what the phone sends it. Registered for every test in
 * robolectric.properties (all tests share one sandbox configuration; see there).
 */
@Implements(Wearable.class)
public class ShadowWearable {

    /** What the phone sent: node id, path, payload. */
    public static final List<String[]> sentToWatch = new CopyOnWriteArrayList<>();

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override
            public Task<Node> getLocalNode() {
                return Tasks.forResult(node("phone"));
            }

            @Override
            public Task<List<Node>> getConnectedNodes() {
                return Tasks.forResult(Collections.singletonList(node("watch-1")));
            }

            @Override
            public Task<String> getCompanionPackageForNode(String nodeId) {
                // No companion package is known for any node, so the result is null.
                return Tasks.forResult(null);
            }
        };
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override
            public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
                sentToWatch.add(new String[]{nodeId, path, new String(data, StandardCharsets.UTF_8)});
                // The returned id is the list size after the add, so ids count 1, 2, 3 across
                // every test until sentToWatch is cleared.
                return Tasks.forResult(sentToWatch.size());
            }

            @Override
            public Task<Integer> sendMessage(String nodeId, String path, byte[] data, MessageOptions options) {
                // Options are ignored, so both overloads record a message the same way.
                return sendMessage(nodeId, path, data);
            }

            // Listeners are accepted but never called, because nothing here sends messages to the
            // phone.
            @Override
            public Task<Void> addListener(OnMessageReceivedListener listener) {
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> addListener(OnMessageReceivedListener listener, android.net.Uri uri, int filter) {
                return Tasks.forResult(null);
            }

            @Override
            public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
                // Removal always reports success, whether or not the listener was ever added.
                return Tasks.forResult(true);
            }
        };
    }

    /**
     * Builds a node whose id and display name are both the given id, and which always reports
     * itself as nearby.
     */
    private static Node node(String id) {
        return new Node() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return id;
            }

            @Override
            public boolean isNearby() {
                return true;
            }
        };
    }
}

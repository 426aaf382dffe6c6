// Stand-in for the Ralderel SDK's notification API (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.SdkNotificationManager;

/**
 * Holds the notification manager and the conversation a notification asked to open before the
 * API was ready.
 */
public final class RalderelNotificationApi {

    private static RalderelNotificationApi instance;
    private static final SdkNotificationManager notificationManager = new SdkNotificationManager();

    private String pendingConversationId;

    private RalderelNotificationApi() {
    }

    public static synchronized RalderelNotificationApi getInstance() {
        if (instance == null) {
            instance = new RalderelNotificationApi();
        }
        return instance;
    }

    @NonNull
    public static SdkNotificationManager getNotificationManager() {
        return notificationManager;
    }

    @Nullable
    public synchronized String getPendingConversationId() {
        return pendingConversationId;
    }

    public synchronized void setPendingConversationId(@Nullable String conversationId) {
        this.pendingConversationId = conversationId;
    }

    public synchronized void clearPendingConversationId() {
        this.pendingConversationId = null;
    }
}

// Stand-in for the Ralderel SDK's UI event receiver (vendor code, not served by any registry).
package com.ralderel.sdk.core.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the SDK's UI events; registers itself on construction, like RalderelEventReceiver.
 */
public abstract class RalderelUiEventReceiver extends BroadcastReceiver {

    public RalderelUiEventReceiver(@NonNull Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralderel.internal.event.uiUiVisibilityChange");
        filter.addAction("com.ralderel.event.uiOpenConversationChanged");
        filter.addAction("com.ralderel.event.uiHideRequest");
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    protected void onUiIsVisible(boolean visible) {
    }

    protected void onOpenConversationChanged(@Nullable String openConversationId) {
    }

    protected void onUiHideRequest(UiHideReason reason, String detailsMessage) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "com.ralderel.internal.event.uiUiVisibilityChange":
                onUiIsVisible(intent.getBooleanExtra("visible", false));
                break;
            case "com.ralderel.event.uiOpenConversationChanged":
                onOpenConversationChanged(intent.getStringExtra("conversationId"));
                break;
            case "com.ralderel.event.uiHideRequest":
                UiHideReason reason;
                try {
                    reason = UiHideReason.valueOf(intent.getStringExtra("reason"));
                } catch (IllegalArgumentException | NullPointerException e) {
                    reason = UiHideReason.OTHER;
                }
                onUiHideRequest(reason, intent.getStringExtra("details"));
                break;
            default:
                break;
        }
    }
}

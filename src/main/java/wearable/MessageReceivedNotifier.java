/*
 * Wraps a received message so a ListenerHolder can deliver it. notifyListener passes the stored
 * message straight to the listener's onMessageReceived, and a failed delivery is ignored because
 * onNotifyListenerFailed does nothing.
 */
package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzfj;

final class MessageReceivedNotifier implements ListenerHolder.Notifier<MessageApi.MessageListener> {

    /**
     * message that was received
     */
    final zzfj message;

    /**
     * @param messageEventParcel message data
     */
    MessageReceivedNotifier(zzfj messageEventParcel) {
        this.message = messageEventParcel;
    }

    @Override
    public final void notifyListener(MessageApi.MessageListener listener) {
        listener.onMessageReceived(this.message);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

}

/*
 * Hands a DataHolder to a data listener wrapped in a DataEventBuffer, and closes the holder
 * whether delivery succeeds, throws or never happens.
 */
package wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;

final class DataChangedNotifier implements ListenerHolder.Notifier {
    final DataHolder dataHolder;

    DataChangedNotifier(final DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void notifyListener(final Object o) {
        final DataApi.DataListener listener = (DataApi.DataListener)o;
        try {
            listener.onDataChanged(new DataEventBuffer(this.dataHolder));
        }
        finally {
            this.dataHolder.close();
        }
    }

    @Override
    public final void onNotifyListenerFailed() {
        this.dataHolder.close();
    }
}

/*
 * Callbacks the full card lock flow sends to its screen on top of BaseView, each carrying the
 * componentTag that started the request.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface SetFullCardLockView extends BaseView {
    void onSetFullCardLockSuccess(int componentTag, ResponseObjectResultDefault response);

    void onSetFullCardLockFailed(int componentTag, String error, ErrorObj errorObj);
}

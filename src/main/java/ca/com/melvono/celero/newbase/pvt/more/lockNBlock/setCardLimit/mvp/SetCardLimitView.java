/*
 * Declares the two callbacks a set-card-limit screen must implement on top of BaseView, each
 * receiving the component tag of the request that produced it.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface SetCardLimitView extends BaseView {
    void onSetCardLimitFailed(int componentTag, String errorMessage, ErrorObj errorObj);

    void onSetCardLimitSuccess(int componentTag, ResponseObjectResultDefault result);
}

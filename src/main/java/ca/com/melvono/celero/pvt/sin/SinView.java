/*
 * Callbacks a screen receives for the SIN check: the response, or the failure message with its
 * ErrorObj, plus BaseView's methods.
 */
package ca.com.melvono.celero.pvt.sin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface SinView extends BaseView {

    void onCustomerHasSinSuccess(ResponseObjectResultDefault response);
    void onCustomerHasSinFailed(String s, ErrorObj errorObj);
}

/*
 * Screen contract for opening an account: success passes the response object, and failure passes a
 * message with an error object.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface OpenAccountView extends BaseView {

    void onOpenAccountSuccess(ResponseObjectResultDefault account);

    void onOpenAccountFailed(String errorMessage, ErrorObj errorOb);
}

/*
 * Callbacks a screen implements to receive the credential lookup result or its failure, on top of
 * the loading methods inherited from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface UserCredentialView extends BaseView {

    void onUserCredentialSuccess(UserCredentialResponse userCredentialResponse);

    void onUserCredentialFailed(String exceptionMessage, ErrorObj errorObj);
}

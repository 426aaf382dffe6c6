/*
 * Callbacks the email-token presenter calls through its view state: one takes the wrapped reply,
 * the other takes a tag or message plus an error object.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.token;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EmailAnonymousTokenView extends BaseView {

    void onSendAnonymousEmailTokenSuccess(ResponseObjectResult<EmailAnonymousTokenResponse> response);

    void onSendAnonymousEmailTokenFailed(String errorMessage, ErrorObj error);
}

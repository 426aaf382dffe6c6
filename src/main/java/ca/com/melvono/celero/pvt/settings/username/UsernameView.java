/*
 * Contract of the username screen: a success callback with the whole ResponseBase64 and a failure
 * callback with message and ErrorObj; showLoading and hideLoading come from BaseView.
 */
package ca.com.melvono.celero.pvt.settings.username;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

public interface UsernameView extends BaseView {

    void onGetUsernameSuccess(ResponseBase64 response);

    void onGetUsernameFailed(String message, ErrorObj errorObj);
}

/*
 * Contract for a screen that shows the result of contact-username validation, on top of the
 * showLoading and hideLoading methods it gets from BaseView.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ValidateRecoverUsernameView extends BaseView {

    void onValidateContactUsernameSuccess(ResponseObjectResult<ValidateRecoverUsernameResponse> response);

    void onValidateContactUsernameFailed(String message, ErrorObj error);
}

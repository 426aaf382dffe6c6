/*
 * Lists the results the email validation presenter pushes to its screen; the loader methods the
 * presenter calls come from BaseView.
 */
package ca.com.melvono.celero.pbc.validateContact.validateEmail;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ValidateEmailView extends BaseView {

    void hideContactKeyboard();

    void onValidateEmailFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Receives only the response, with no request.
     */
    void onValidateEmailSuccess(ResponseObjectResultDefault responseObjectResultDefault);
}

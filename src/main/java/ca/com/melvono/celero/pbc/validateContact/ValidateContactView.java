/*
 * Declares the callbacks the contact validation presenter sends to its screen; showLoading and
 * hideLoading come from BaseView.
 */
package ca.com.melvono.celero.pbc.validateContact;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ValidateContactView extends BaseView {

    void hideContactKeyboard();

    /**
     * Gets back the request object along with the response.
     */
    void onValidateCodeSuccess(ResponseObjectResultDefault responseObjectResultDefault, ValidateContactRequest request);

    void onValidateContactFailed(String errorMessage, ErrorObj errorObj);

    void onValidateContactSuccess(ResponseObjectResultDefault response, ValidateContactRequest request);
}

/*
 * Declares the mobile validation result and keyboard callbacks on top of BaseView. The showLoading
 * and hideLoading methods that the view state also implements come from BaseView, not from here.
 */
package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ValidateMobileView extends BaseView {
    void hideContactKeyboard();

    void onValidateMobileFailed(String errorMessage, ErrorObj errorObj);

    void onValidateMobileSuccess(ResponseObjectResultDefault response);
}

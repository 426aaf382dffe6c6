/*
 * Drives mobile validation: validateMobile hides the keyboard, shows loading and starts the
 * request. The model then calls back one of the two listener methods. Each of them hides loading
 * before passing the result on to the view state.
 */
package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ValidateMobilePresenter extends BasePresenter<ValidateMobileView> implements ValidateContactModel.ValidateMobileListener {

    @Override
    public void onValidateMobileFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onValidateMobileFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateMobileSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onValidateMobileSuccess(response);
    }

    public void validateMobile(ValidateMobileInput input) {
        getViewState().hideContactKeyboard();
        getViewState().showLoading();
        // A new model is built for each call. The request is tagged with the hash code of the
        // ContactInfoPresenter class as its task id, and this presenter is passed in to receive
        // the result.
        new ValidateContactModel().validateMobile(ContactInfoPresenter.class.hashCode(), input, this);
    }
}

/*
 * Runs email validation. validateEmail closes the keyboard, shows the loader and hands the input
 * to a new ValidateContactModel with itself as the listener. The failure or success callback then
 * hides the loader before passing the outcome to the view.
 */
package ca.com.melvono.celero.pbc.validateContact.validateEmail;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.validateContact.ValidateContactModel;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ValidateEmailPresenter extends BasePresenter<ValidateEmailView> implements ValidateContactModel.ValidateEmailListener {


    public void validateEmail(ValidateEmailInput input) {
        getViewState().hideContactKeyboard();
        getViewState().showLoading();

        // Passes the hash of ContactInfoPresenter.class, not this class's hash, which is the same
        // first argument the contact presenter uses.
        new ValidateContactModel().validateEmail(ContactInfoPresenter.class.hashCode(), input, this);
    }

    @Override
    public void onValidateEmailFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onValidateEmailFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateEmailSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onValidateEmailSuccess(response);
    }
}

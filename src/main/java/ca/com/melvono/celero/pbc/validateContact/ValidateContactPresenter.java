/*
 * Drives the contact validation screen. A request method shows the loader and sends the request to
 * a new ValidateContactModel, passing itself as the listener. One of the three callbacks later
 * hides the loader and hands the outcome to the view. All view calls go through getViewState(), so
 * a call made while no view is attached is queued rather than lost.
 */
package ca.com.melvono.celero.pbc.validateContact;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ValidateContactPresenter extends BasePresenter<ValidateContactView> implements ValidateContactModel.ValidateContactListener {

    @Override
    public void onValidateCodeSuccess(ResponseObjectResultDefault response, ValidateContactRequest request) {
        // Only the code success path hides the keyboard, and both the keyboard and the loader are
        // closed before the result is passed on.
        getViewState().hideContactKeyboard();
        getViewState().hideLoading();
        getViewState().onValidateCodeSuccess(response, request);
    }

    @Override
    public void onValidateContactFailed(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onValidateContactFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateContactSuccess(ResponseObjectResultDefault response, ValidateContactRequest request) {
        getViewState().hideLoading();
        getViewState().onValidateContactSuccess(response, request);
    }

    public void validateContact(ValidateContactRequest request) {
        getViewState().showLoading();
        // The first argument is the hash of ContactInfoPresenter.class, not of this class, and
        // validateContactPublic passes the same value.
        new ValidateContactModel().validateContact(ContactInfoPresenter.class.hashCode(), request, this);
    }

    public void validateContactPublic(ValidateContactRequest request) {
        getViewState().showLoading();
        new ValidateContactModel().validateContactPublic(ContactInfoPresenter.class.hashCode(), request, this);
    }
}

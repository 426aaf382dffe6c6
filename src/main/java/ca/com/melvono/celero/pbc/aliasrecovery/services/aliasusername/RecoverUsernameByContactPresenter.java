/*
 * Drives the contact-based username lookup for a RecoverUsernameByContactView. getAliasByContact
 * shows loading, creates a new model for each request and registers this presenter as its
 * listener. Each listener callback hides loading and then forwards the payload or error to the
 * view state, so every showLoading is matched by one hideLoading.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.aliasusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername.ValidateRecoverUsernameRequest;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RecoverUsernameByContactPresenter extends BasePresenter<RecoverUsernameByContactView> implements
        RecoverUsernameByContactModel.RecoverUsernameByContactListener {

    public void getAliasByContact(ValidateRecoverUsernameRequest creator) {
        getViewState().showLoading();
        RecoverUsernameByContactModel model = new RecoverUsernameByContactModel();
        // The task id given to the model is the hash code of the ContactInfoPresenter class
        // object, the same value the login presenter in the sibling package passes.
        model.recoverAliasByContact(ContactInfoPresenter.class.hashCode(), creator, this);
    }

    @Override
    public void onRecoverUsernameByContactFailed(String errorMessage, ErrorObj errorObj) {
        // Loading is hidden before the failure is delivered, matching the showLoading issued in
        // getAliasByContact.
        getViewState().hideLoading();
        getViewState().onRecoverUsernameByContactsFailed(errorMessage, errorObj);
    }

    @Override
    public void onRecoverUsernameByContactSuccess(ResponseObjectResult<RecoverUsernameByContactResponse> response) {
        getViewState().hideLoading();
        getViewState().onRecoverUsernameByContactsSuccess(response);
    }
}

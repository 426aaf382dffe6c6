/*
 * Presenter for contact-username validation. It shows loading, starts the request through a new
 * ValidateRecoverUsernameModel, and acts as that model's listener. It then hides loading and
 * forwards the result or the error to the view state, which passes them on to the attached views.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoPresenter;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class ValidateRecoverUsernamePresenter extends BasePresenter<ValidateRecoverUsernameView> implements ValidateRecoverUsernameModel.ValidateContactUsernameListener {

    @Override
    public void onValidateContactUsernameSuccess(ResponseObjectResult<ValidateRecoverUsernameResponse> response) {
        // hideLoading runs before the result is delivered, so the view never handles an outcome
        // while the loading indicator is still up.
        getViewState().hideLoading();
        getViewState().onValidateContactUsernameSuccess(response);
    }

    @Override
    public void onValidateContactUsernameFailed(final String message, final ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onValidateContactUsernameFailed(message, error);
    }

    /**
     * showLoading is called here, and each listener path below calls hideLoading. Every request
     * that reaches a callback therefore closes its own loading indicator.
     */
    public void validateContactUsername(final ValidateRecoverUsernameRequest request){
        getViewState().showLoading();
        new ValidateRecoverUsernameModel().validateUsernameContact(ContactInfoPresenter.class.hashCode(), request, this);
    }
}

/*
 * Moxy presenter that runs the anonymous email-token request for its view. It shows loading, then
 * starts a new model with itself as the listener. On either outcome it hides loading before
 * passing the reply or error to the view state.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.token;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class EmailAnonymousTokenPresenter extends BasePresenter<EmailAnonymousTokenView> implements EmailAnonymousTokenModel.EmailAnonymousTokenResponseInterface {

    /**
     * Loading is shown before the request starts, and only the two callbacks below hide it, so
     * each request must end in one of them for the indicator to clear.
     */
    public void sendEmailToken(BaseInput baseInput) {
        getViewState().showLoading();
        EmailAnonymousTokenModel emailAnonymousTokenModel = new EmailAnonymousTokenModel();
        emailAnonymousTokenModel.sendEmailToken(baseInput, this);
    }

    @Override
    public void onSuccess(ResponseObjectResult<EmailAnonymousTokenResponse> response) {
        getViewState().hideLoading();
        getViewState().onSendAnonymousEmailTokenSuccess(response);
    }

    @Override
    public void onFail(String errorMessage, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onSendAnonymousEmailTokenFailed(errorMessage, error);
    }
}

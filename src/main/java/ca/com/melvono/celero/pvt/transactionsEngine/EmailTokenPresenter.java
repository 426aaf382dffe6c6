/*
 * Runs the email-token request for an EmailTokenView. sendEmailToken first shows the loading
 * indicator, then hands the input to a new EmailTokenModel with this presenter as the listener.
 * Each outcome callback hides the loading indicator before it forwards the result or the error to
 * the view state, so either outcome undoes the earlier showLoading call.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import ca.com.melvono.celero.pvt.transactions.SendEmailTokenInput;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class EmailTokenPresenter extends BasePresenter<EmailTokenView> implements EmailTokenModel.EmailTokenResponseInterface {

    @Override
    public void onFail(String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onSendEmailTokenFailed(errorMessage, errorObj);
    }

    @Override
    public void onSuccess(EmailTokenResponse emailTokenResponse) {
        getViewState().hideLoading();
        getViewState().onSendEmailTokenSuccess(emailTokenResponse);
    }

    public void sendEmailToken(SendEmailTokenInput sendEmailTokenInput) {
        getViewState().showLoading();
        EmailTokenModel emailTokenModel = new EmailTokenModel();
        emailTokenModel.sendEmailToken(sendEmailTokenInput, this);
    }
}

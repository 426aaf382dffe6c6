/*
 * Loads either the transaction list or a single transaction's details for a consent account
 * through ConsentTransactionsModel and forwards the outcome to the view. Each public method runs a
 * validator that reports bad input to the view itself and returns false. Only when the validator
 * returns true does the method store the component tag and start the model call with this
 * presenter as the matching listener. The model then invokes one of the four callbacks. These hide
 * loading unless BaseModel reports pending tasks for the stored tag, and map the Retrofit response
 * to an output object. Both request kinds write the same componentTag field.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.OpenBankingAccountDetailsView;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionDetailsInput;
import com.obledor.android.core.model.input.openBanking.details.GetConsentAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;

import core.ConsentTransactionsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Open Banking Account Details Presenter Class
 */

@InjectViewState
public class OpenBankingAccountDetailsPresenter<T extends OpenBankingAccountDetailsView> extends BasePresenter<T> implements ConsentTransactionsModel.ConsentTransactionsListener, ConsentTransactionsModel.ConsentTransactionDetailsListener {

    /**
     * Tag of the most recent accepted request. It stays 0 until a request is accepted, and
     * callbacks read whatever was stored last.
     */
    private int componentTag;

    /**
     * Validator with a side effect. A null input, bank id, consent id or bank name sends the
     * details failure to the view and returns false. The message passed is the generic server
     * error string, while the ErrorObj carries the invalid-input string. Empty strings pass.
     */
    private boolean getConsentAccountTransactionDetailsInputIsValid(GetConsentAccountTransactionDetailsInput input) {

        if(input == null || input.getBankId() == null || input.getConsentId() == null || input.getBankName() == null) {

            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetConsentAccountTransactionDetailsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return false;

        } else {
            return true;
        }
    }

    /**
     * Same checks and reporting as the details validator, but routed to the transactions failure
     * callback.
     */
    private boolean getConsentAccountTransactionsInputIsValid(GetConsentAccountTransactionsInput input) {

        if(input == null || input.getBankId() == null || input.getConsentId() == null || input.getBankName() == null) {

            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetConsentAccountTransactionsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return false;

        } else {
            return true;
        }
    }

    public void getConsentAccountTransactionDetails(GetConsentAccountTransactionDetailsInput input) {

        // The tag is read only after validation succeeds, so the input is known to be non-null
        // here. A rejected input leaves componentTag unchanged.
        if(getConsentAccountTransactionDetailsInputIsValid(input)) {
            componentTag = input.getComponentTag();
            // The cast selects the details listener role, since this presenter implements both
            // listener interfaces.
            ConsentTransactionsModel consentTransactionsModel = new ConsentTransactionsModel((ConsentTransactionsModel.ConsentTransactionDetailsListener) this);
            consentTransactionsModel.getTransactionDetails(input);
        }
    }

    public void getConsentAccountTransactions(GetConsentAccountTransactionsInput input) {

        if(getConsentAccountTransactionsInputIsValid(input)) {
            componentTag = input.getComponentTag();
            // Here the cast hands the model the transactions listener role instead.
            ConsentTransactionsModel consentTransactionsModel = new ConsentTransactionsModel((ConsentTransactionsModel.ConsentTransactionsListener) this);
            consentTransactionsModel.getTransactions(input);
        }
    }

    @Override
    public void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj error) {
        // The tag checked is the one stored by the latest request. If both kinds of request
        // overlap, that may be a transactions request.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetConsentAccountTransactionDetailsFailed(message, error);
    }

    @Override
    public void onGetConsentAccountTransactionDetailsSuccess(Response<ResponseGetConsentAccountTransactionDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The whole response body goes to the output constructor, but only when the body and its
        // result are non-null; otherwise the view receives null.
        GetConsentAccountTransactionDetailsOutput output = (response.body() != null && response.body().getResult()  != null) ? new GetConsentAccountTransactionDetailsOutput(response.body()) : null;
        getViewState().onGetConsentAccountTransactionDetailsSuccess(output);
    }

    @Override
    public void onGetConsentAccountTransactionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetConsentAccountTransactionsFailed(message, error);
    }

    @Override
    public void onGetConsentAccountTransactionsSuccess(Response<ResponseGetConsentAccountTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Same rule as the details case: a missing body or result yields a null output passed to
        // onGetConsentAccountTransactionsSuccess.
        GetConsentAccountTransactionsOutput output = (response.body() != null && response.body().getResult()  != null) ? new GetConsentAccountTransactionsOutput(response.body()) : null;
        getViewState().onGetConsentAccountTransactionsSuccess(output);
    }
}

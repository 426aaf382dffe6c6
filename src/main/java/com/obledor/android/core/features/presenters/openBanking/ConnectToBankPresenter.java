/*
 * Drives three open-banking requests: reading a consent status, fetching an open-banking URL and
 * inserting a user consent. Each request goes through its own OpenBankingModel, built with this
 * presenter cast to the matching listener type. Each public method first runs a validation helper
 * that reports any failure to the view itself. Only after that does it record the component tag
 * and start the model. None of the three starts shows loading, yet every callback hides it when
 * BaseModel reports no pending tasks for the tag. Successful bodies become typed outputs or a
 * GenericOutput, and anything incomplete reaches the view as null.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.ConnectToBankView;
import com.obledor.android.core.model.input.openBanking.GetConsentStatusInput;
import com.obledor.android.core.model.input.openBanking.GetUrlOpenBankingInput;
import com.obledor.android.core.model.input.openBanking.InsertUserConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;

import core.OpenBankingModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ConnectToBankPresenter<T extends ConnectToBankView> extends BasePresenter<T>
        implements OpenBankingModel.UrlOpenBankingListener, OpenBankingModel.ConsentStatusListener,
        OpenBankingModel.InsertUserConsentListener {

    /**
     * Because this is a primitive int, it holds 0 until the first request sets it. The Integer
     * from each input is unboxed on assignment. All three request types share it, so the latest
     * call decides the tag every callback checks.
     */
    private int componentTag;

    /**
     * Fails when the input or any of bank id, token or bank name is null. The view then receives
     * the generic server error message. The ErrorObj still carries code "5" and the invalid-input
     * text, so the shown message and the error description differ.
     */
    private boolean getConsentStatusInputIsValid(GetConsentStatusInput getConsentStatusInput) {

        if (getConsentStatusInput == null
                || getConsentStatusInput.getBankId() == null
                || getConsentStatusInput.getToken() == null
                || getConsentStatusInput.getBankName() == null) {

            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetConsentStatusFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Requires bank id and bank name. Unlike the consent-status check, no token is needed here.
     * Failure is reported through onInsertUserConsentFailed with the generic server message.
     */
    private boolean getInsertUserConsentInputIsValid(InsertUserConsentInput insertUserConsentInput) {

        if (insertUserConsentInput == null
                || insertUserConsentInput.getBankId() == null
                || insertUserConsentInput.getBankName() == null) {

            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onInsertUserConsentFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Requires bank id, corporation id and bank name. Failure goes to onGetUrlOpenBankingFailed
     * with the generic server message and code "5".
     */
    private boolean getUrlOpenBankingInputIsValid(GetUrlOpenBankingInput getUrlOpenBankingInput) {

        if (getUrlOpenBankingInput == null
                || getUrlOpenBankingInput.getBankId() == null
                || getUrlOpenBankingInput.getCorporationId() == null
                || getUrlOpenBankingInput.getBankName() == null) {

            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUrlOpenBankingFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
            return false;
        } else {
            return true;
        }

    }

    public void getConsentStatus(GetConsentStatusInput getConsentStatusInput) {

        // An invalid input has already been reported inside the helper, so no model is created and
        // the tag stays as it was.
        if (getConsentStatusInputIsValid(getConsentStatusInput)) {
            // the cast selects the constructor for this listener
            OpenBankingModel connectToBankModel = new OpenBankingModel((OpenBankingModel.ConsentStatusListener) this);

            // The tag is stored before the request starts, so the callbacks compare against this
            // request's component.
            componentTag = getConsentStatusInput.getComponentTag();

            connectToBankModel.getConsentStatus(getConsentStatusInput);
        }
    }

    public void getUrlOpenBanking(GetUrlOpenBankingInput getUrlOpenBankingInput) {

        if (getUrlOpenBankingInputIsValid(getUrlOpenBankingInput)) {
            OpenBankingModel connectToBankModel = new OpenBankingModel((OpenBankingModel.UrlOpenBankingListener) this);

            // Same order as for consent status: validate, build the model, record the tag, then
            // start the request.
            componentTag = getUrlOpenBankingInput.getComponentTag();

            connectToBankModel.getUrlOpenBanking(getUrlOpenBankingInput);
        }
    }

    public void insertUserConsentStatus(InsertUserConsentInput insertUserConsentInput) {

        if (getInsertUserConsentInputIsValid(insertUserConsentInput)) {
            OpenBankingModel connectToBankModel = new OpenBankingModel((OpenBankingModel.InsertUserConsentListener) this);

            // Recorded only after validation passes, so a rejected input leaves the previous tag
            // in place.
            componentTag = insertUserConsentInput.getComponentTag();

            connectToBankModel.insertUserConsent(insertUserConsentInput);
        }
    }

    @Override
    public void onGetConsentStatusFailed(String message, ErrorObj errorObj) {
        // Hiding depends only on pending tasks for the shared tag, even though this request never
        // showed loading itself.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetConsentStatusFailed(message, errorObj);
    }

    @Override
    public void onGetConsentStatusSuccess(Response<ResponseGetConsentStatus> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // An output is built only when both the body and its result are present. For example, a
        // body whose result is null yields null, just as a missing body does. The Response itself
        // is assumed non-null.
        if (response.body() != null && response.body().getResult() != null) {
            GetConsentStatusOutput checkStatusOutput = new GetConsentStatusOutput(response.body());
            getViewState().onGetConsentStatusSuccess(checkStatusOutput);
        } else {
            getViewState().onGetConsentStatusSuccess(null);
        }
    }

    @Override
    public void onGetUrlOpenBankingFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetUrlOpenBankingFailed(message, errorObj);
    }

    @Override
    public void onGetUrlOpenBankingSuccess(Response<ResponseGetUrlOpenBanking> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Same rule as for consent status: a missing body or a missing result sends null to the
        // view.
        if (response.body() != null && response.body().getResult() != null) {
            GetUrlOpenBankingOutput checkStatusOutput = new GetUrlOpenBankingOutput(response.body());
            getViewState().onGetUrlOpenBankingSuccess(checkStatusOutput);
        } else {
            getViewState().onGetUrlOpenBankingSuccess(null);
        }
    }

    @Override
    public void onInsertUserConsentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertUserConsentFailed(message, errorObj);
    }

    @Override
    public void onInsertUserConsentSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Extended properties are passed as null, and the body's result becomes the operation
        // result. Only the body is checked, so a body with a null result still produces an output.
        if (response.body() != null) {
            GenericOutput output = new GenericOutput(response.body().getError(), response.body().getStatus(), null, response.body().getHeaders(), response.body().getResult());
            getViewState().onInsertUserConsentSuccess(output);
        } else {
            getViewState().onInsertUserConsentSuccess(null);
        }
    }
}

/*
 * Presenter that reads and updates KYC data through KycModel and reports results to a KycDataView.
 * getKycData and the two update methods check the input, remember its component tag, show loading
 * unless that tag already has pending tasks, and start the model call. The model answers through
 * the get-data or update-data listener callbacks. Each hides loading once the stored tag has no
 * pending tasks, then forwards the error or a wrapped output. The two update paths differ only in
 * their headers: one carries the credential type and an encrypted token, the other an empty map.
 */
package com.obledor.android.core.features.presenters.kyc;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.kyc.KycDataView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;
import com.obledor.android.core.security.FetchSecretTask;

import app.network.api.AppResources;

import core.KycModel;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Implements both listener interfaces, so each KycModel is built with this presenter cast to one
 * of them; the cast sets which listener type that model instance receives.
 */
public class KycDataPresenter<T extends KycDataView> extends BasePresenter<T> implements KycModel.KycGetDataListener, KycModel.KycUpdateDataListener  {

    /**
     * Shared by the get and update flows and holds only the latest request's tag, so overlapping
     * requests check pending tasks against whichever started last.
     */
    private Integer componentTag;

    public static final int TRANSACTION_ID= 3057;

    public void getKycData(BaseInput input) {
        if(input == null)
        {
            // Both the message and the error object use the invalid-input text, with error code
            // "5", and go to the get-data failure callback.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycGetDataFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        KycModel viewModel = new KycModel((KycModel.KycGetDataListener) this);
        // Loading is shown only if no other task for this tag is already pending, matching the
        // check in the callbacks that hide it.
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().showLoading();
        }
        viewModel.getKycData(input);
    }

    @Override
    public void onKycGetDataFailed(String serverException, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onKycGetDataFailed(serverException, errorObj);
    }

    @Override
    public void onKycGetDataSuccess(Response<ResponseKycGetData> response) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        // A success without a body is forwarded as a null output rather than an empty one.
        if (response.body() != null)
            getViewState().onKycGetDataSuccess(new KycGetDataOutput(response.body()));
        else
            getViewState().onKycGetDataSuccess(null);

    }

    @Override
    public void onKycUpdateDataFailed(String serverException, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onKycUpdateDataFailed(serverException, errorObj);
    }

    @Override
    public void onKycUpdateDataSuccess(Response<ResponseGeneric> response) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        // Checks both the response and its body; the body and its getResult value are passed
        // separately to GenericTransactionOutput.
        if (response != null && response.body() != null)
            getViewState().onKycUpdateDataSuccess(new GenericTransactionOutput(response.body(), response.body().getResult()));
        else
            getViewState().onKycUpdateDataSuccess(null);

    }

    /**
     * Returns a new, empty map on each call, so callers can fill it freely.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        return new HashMap<>();
    }

    /**
     * Returns a new empty map on each call, whatever input is given.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendDataToWorkflowInput input) {
        return new HashMap<>();
    }

    /**
     * Expects a non-null KycInput; a null one is reported through the update-data failure callback
     * with error code "5" and nothing is sent.
     */
    public void updateKycDataWithCredentials(KycInput input ) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycUpdateDataFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;        }

        componentTag = input.getComponentTag();
        KycModel viewModel = new KycModel((KycModel.KycUpdateDataListener) this);

        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Credential type and encrypted token are sent as request headers
        HashMap<String,String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        // The token is encrypted, then trimmed, so surrounding whitespace in the encrypted value
        // does not end up in the header.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        viewModel.updateKycData(headers, input);
    }

    /**
     * Follows the same steps as updateKycDataWithCredentials but sends an empty header map, so no
     * credential type or token goes with the request.
     */
    public void updateKycDataWithoutCredentials(KycInput input ) {

        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycUpdateDataFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;        }

        componentTag = input.getComponentTag();

        KycModel viewModel = new KycModel((KycModel.KycUpdateDataListener) this);

        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        viewModel.updateKycData(headers, input);

    }

}

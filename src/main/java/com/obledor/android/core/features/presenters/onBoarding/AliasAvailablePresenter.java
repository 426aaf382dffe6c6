/*
 * Checks whether an alias is available. checkAliasAvailable validates an AliasAvailableInput,
 * records its component tag and starts an AliasAvailableModel, with this presenter as the model's
 * listener. The model answers through onAliasAvailableSuccess or onAliasAvailableFailed. Both hide
 * loading only when no tasks remain pending for the recorded tag, then forward to the view. A
 * successful body is flattened into a GenericOutput before it reaches the view.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.AliasAvailableView;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import core.AliasAvailableModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class AliasAvailablePresenter<T extends AliasAvailableView> extends BasePresenter<T>
        implements AliasAvailableModel.AliasAvailableListener {

    /**
     * Set by checkAliasAvailable and read by both callbacks. A later call replaces it.
     */
    private Integer componentTag;

    /**
     * Display error on invalid input
     */
    private void invalidPresenterInputErrorOnCheckAliasAvailable() {
        // The invalid-input string serves both as the message shown and as the description inside
        // the ErrorObj, whose code is "5".
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAliasAvailableFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void checkAliasAvailable(AliasAvailableInput aliasInfoInput) {

        // A null input and a null alias both end here with the same failure. The stored tag is
        // left unchanged and loading is not shown.
        if (aliasInfoInput == null) {
            invalidPresenterInputErrorOnCheckAliasAvailable();
            return;
        }

        if (aliasInfoInput.getAlias() == null) {
            invalidPresenterInputErrorOnCheckAliasAvailable();
            return;
        }

        componentTag = aliasInfoInput.getComponentTag();

        AliasAvailableModel aliasAvailableModel = new AliasAvailableModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The input's custom extra headers are passed as a separate argument alongside the input
        // itself.
        aliasAvailableModel.checkAliasAvailable(aliasInfoInput.getCustomExtraHeaders(), aliasInfoInput);
    }

    @Override
    public void onAliasAvailableFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onAliasAvailableFailed(message, error);
    }

    @Override
    public void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The response itself is dereferenced without a check, so the model must deliver a
        // non-null Response. Error, status and headers come from the body, and extended properties
        // and operation result come from its result, so a non-null body also needs a non-null
        // result. A null body sends null to the view.
        if (response.body() != null) {
            GenericOutput output = new GenericOutput(response.body().getError(), response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(), response.body().getHeaders(),
                    response.body().getResult().getOperationResult());
            getViewState().onAliasAvailableSuccess(output);
        } else {
            getViewState().onAliasAvailableSuccess(null);
        }
    }

}

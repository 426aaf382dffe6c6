/*
 * Deletes a list of open-banking consents through DeleteConsentModel and reports the outcome to
 * the view. deleteConsent rejects incomplete input, stores the component tag, shows loading unless
 * tasks are pending for that tag, and starts the model with this presenter as listener. The model
 * answers through onDeleteConsentsSuccess or onDeleteConsentsFailed. These hide loading on the
 * same condition and forward to the view's onDeleteConsentSuccess and onDeleteConsentFailed.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.DeleteConsentView;
import com.obledor.android.core.model.input.openBanking.DeleteConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;

import core.DeleteConsentModel;

import app.network.api.AppResources;

import retrofit2.Response;

public class DeleteConsentPresenter<T extends DeleteConsentView> extends BasePresenter<T> implements DeleteConsentModel.DeleteConsentsListener {
    /**
     * Tag from the latest deleteConsent call, read by both callbacks to decide on hiding loading.
     */
    private Integer componentTag;

    /**
     * Display error on invalid input
     */

    private void invalidPresenterInputErrorOnDeleteConsent() {
        // Uses error code "5" and the invalid-input string for both the shown message and the
        // error description.
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onDeleteConsentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void deleteConsent(DeleteConsentInput deleteConsentInput) {

        // Rejects a null input, a null bank id, a null bank name, or a consents collection that
        // CollectionUtils.isEmpty reports as empty. All four cases produce the same failure, and
        // the tag is left unchanged.
        if(deleteConsentInput == null || deleteConsentInput.getBankId() == null
                || deleteConsentInput.getBankName() == null || CollectionUtils.isEmpty(deleteConsentInput.getConsents())
           ){
            invalidPresenterInputErrorOnDeleteConsent();
            return;
        }

        componentTag = deleteConsentInput.getComponentTag();
        DeleteConsentModel model = new DeleteConsentModel(this);

        // If another task for this component is still pending, loading is not shown again.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        model.deleteConsents(deleteConsentInput);
    }

    @Override
    public void onDeleteConsentsFailed(String message, ErrorObj errorObj) {
        // The indicator stays up while other tasks for the component remain pending.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onDeleteConsentFailed(message,errorObj);
    }

    @Override
    public void onDeleteConsentsSuccess(Response<ResponseGeneric> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // The output carries no extended properties and uses the body's result as its operation
        // result. A null body sends null, and the Response itself is assumed non-null.
        if(response.body() != null){
            GenericOutput output = new GenericOutput(response.body().getError(), response.body().getStatus(),
                    null, response.body().getHeaders(),
                    response.body().getResult());
            getViewState().onDeleteConsentSuccess(output);
        }else {
            getViewState().onDeleteConsentSuccess(null);
        }
    }
}

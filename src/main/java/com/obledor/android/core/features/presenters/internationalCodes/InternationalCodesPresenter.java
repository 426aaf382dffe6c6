/*
 * Presenter that asks InternationalCodesModel for the international codes and passes the outcome
 * to the InternationalCodesView. getInternationalCodes records the component tag, shows loading
 * unless that tag already has pending tasks, and starts the load. The model then calls back
 * onGetInternationalCodesError or onGetInternationalCodesSuccess. Each hides loading once no tasks
 * remain pending for the stored tag, then hands the view the error or an InternationalCodesOutput.
 */
package com.obledor.android.core.features.presenters.internationalCodes;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.internationalCodes.InternationalCodesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.output.internationalCodes.InternationalCodesOutput;

import app.network.api.AppResources;

import core.InternationalCodesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class InternationalCodesPresenter<T extends InternationalCodesView>
        extends BasePresenter<T> implements InternationalCodesModel.InternationalCodesCallback {

    /**
     * Tag of the latest request, read by both callbacks for the pending-task check; a second call
     * before the first answers overwrites it.
     */
    private Integer componentTag;

    /**
     * Reports null input as a failure: the error object carries code "5" and the invalid-input
     * text, while the message shown is the generic server error text.
     */
    private void invalidPresenterInputErrorOnGetInternationalCodes(){
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetInternationalCodesError(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
    }
    
    public void getInternationalCodes(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetInternationalCodes();
            return;
        }

        componentTag = baseInput.getComponentTag();

        InternationalCodesModel internationalCodesModel = new InternationalCodesModel(this);
        // Loading is shown only when no other task for this tag is already pending.
        if(!BaseModel.existPendingTasks(baseInput.getComponentTag()))
        {
            getViewState().showLoading();
        }
        internationalCodesModel.loadInternationalCodes(true, baseInput);
    }

    @Override
    public void onGetInternationalCodesError(String serverMessages, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        getViewState().onGetInternationalCodesError(serverMessages, errorObj);
    }

    @Override
    public void onGetInternationalCodesSuccess(Response<ResponseGetInternationalCodes> response) {
        // Mirrors the check made before the request: loading is hidden only once the tag has no
        // tasks left pending.
        if(!BaseModel.existPendingTasks(componentTag))
        {
            getViewState().hideLoading();
        }
        // A response without a body still counts as success; the view then receives null and must
        // handle it.
        if (response.body() != null)
            getViewState().onGetInternationalCodesSuccess(new InternationalCodesOutput(response.body()));
        else
            getViewState().onGetInternationalCodesSuccess(null);
    }
}

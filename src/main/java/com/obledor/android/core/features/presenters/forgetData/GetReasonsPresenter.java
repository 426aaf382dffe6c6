/*
 * Requests the list of reasons for the forget-data flow and turns the server answer into a
 * GetReasonsOutput for a GetReasonsView. getReasons stores the input's component tag, creates a
 * ReasonsModel with this presenter as listener, shows loading if no task for that tag is pending,
 * and asks the model for the reasons. The model replies through onGetReasonsSuccess or
 * onGetReasonsFailed. On success each GenericTableLanguage entry is copied into a ForgetReason,
 * and the list is bundled with the body's error, status, headers and the result's extended
 * properties.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.GetReasonsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

import core.ReasonsModel;

import app.network.api.AppResources;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class GetReasonsPresenter<T extends GetReasonsView> extends BasePresenter<T> implements
        ReasonsModel.GetReasonsListener {

    private static final String TAG = "GetReasonsPresenter";
    /**
     * Set by getReasons and read by both callbacks to decide whether loading may be hidden.
     */
    private Integer componentTag;


    public GetReasonsPresenter() {
    }


    /**
     * Method called when there is an error responding to GetReasons
     *
     * @param error   the error object
     * @param message the message with the error description
     */
    @Override
    public void onGetReasonsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetReasonsFailed(message, error);
    }

    /**
     * Method called when GetReasons is successful
     *
     * @param response the response of getReasons
     */
    @Override
    public void onGetReasonsSuccess(Response<ResponseReasons> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Conversion needs both a body and a result. If either is missing, the view receives a
        // success with null instead of an output object.
        if (response.body() != null && response.body().getResult() != null) {
            ArrayList<ForgetReason> listReasons = new ArrayList<>();
            // Copies value, description, display and language field by field, keeping the server's
            // order. An empty source list yields an output holding an empty list.
            for (GenericTableLanguage reason : response.body().getResult().getListReasons()) {
                listReasons.add(new ForgetReason(reason.getValue(), reason.getDescription(), reason.getDisplay(), reason.getLanguage()));
            }
            // Extended properties are taken from the result, while error, status and headers come
            // from the body itself.
            getViewState().onGetReasonsSuccess(new GetReasonsOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), listReasons));
        } else {
            getViewState().onGetReasonsSuccess(null);
        }
    }

    /**
     * Method responsible to request the list of reasons
     */
    public void getReasons(BaseInput baseInput) {
        if (baseInput == null) {
            // Delegates to the shared helper and returns before componentTag, loading or the model
            // are touched.
            invalidPresenterInputErrorOnGetReasons();
            return;
        }

        componentTag = baseInput.getComponentTag();
        ReasonsModel reasonsModel = new ReasonsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        reasonsModel.requestReasons(baseInput);
    }

    /**
     * Method called when the input parameters are invalid.
     */
    private void invalidPresenterInputErrorOnGetReasons() {
        ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().
                getString(R.string.error_invalid_presenter_input), null, false);
        // The message handed to the view is the generic server error text, while the ErrorObj
        // carries the invalid-input text.
        getViewState().onGetReasonsFailed(AppResources.getAppResources().
                getString(R.string.error_generic_server_error_message), error);
    }

}

/*
 * Checks requests for the user's consents and for consent updates, passes them to a ConsentsModel
 * and sends the results on to the view state. getUserConsents accepts any non-null BaseInput and
 * calls the model's getConsentsList. updateConsents requires a non-empty consents list and calls
 * the model's updateConsents. Each accepted call stores its component tag, binds a model to one
 * listener role, and shows loading only when no tasks are pending for that tag. The four callbacks
 * apply the same check before hiding loading, then pass on a failure or a built output.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.UserConsentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import app.network.api.AppResources;

import core.ConsentsModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class UserConsentsPresenter<T extends UserConsentsView> extends BasePresenter<T> implements ConsentsModel.GetUserConsentsListener, ConsentsModel.UpdateConsentsListener {

    private static final String TAG = "UserConsentsPresenter";
    /**
     * Overwritten by each accepted request and read by all four callbacks, so a callback uses the
     * tag of the latest request, not necessarily its own.
     */
    private Integer componentTag;

    public void getUserConsents(BaseInput input) {

        // Only null is rejected here. Unlike updateConsents, no field of the input is inspected
        // before it reaches the model.
        if (input == null) {
            invalidPresenterInputErrorOnGetUserConsents();
            return;
        }

        componentTag = input.getComponentTag();
        // The cast fixes the argument's static type to the get-user-consents role, because this
        // presenter also implements the update listener.
        ConsentsModel model = new ConsentsModel((ConsentsModel.GetUserConsentsListener) this);
        // Loading is shown only when no tasks are pending for this tag, and the callbacks hide it
        // under the same rule.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getConsentsList(input);
    }

    public void updateConsents(ManageConsentsInput input) {

        if (input == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }

        // Both a null list and an empty one (checked next) fail fast, so an update always carries
        // at least one consent.
        if (input.getConsents() == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }

        if (input.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }

        componentTag = input.getComponentTag();
        ConsentsModel model = new ConsentsModel((ConsentsModel.UpdateConsentsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.updateConsents(input);
    }

    /*
     * GetUserConsentsListener Callbacks
     * */

    @Override
    public void onGetUserConsentsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetUserConsentsFailed(message, errorObj);
    }

    @Override
    public void onGetUserConsentsSuccess(Response<ResponseConsents> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ConsentsListOutput output = null;
        // A missing body or a null getResult() leaves output null. The view's success callback
        // still fires and must handle that case.
        if (response.body() != null && response.body().getResult() != null) {
            output = new ConsentsListOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents()
            );
        }
        getViewState().onGetUserConsentsSuccess(output);
    }

    /*
     * UpdateConsentsListener Callbacks
     */

    @Override
    public void onUpdateConsentsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateConsentsFailed(message, errorObj);
    }

    @Override
    public void onUpdateConsentsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GenericOutput output = null;
        // Only the body is checked. getResult() is passed through as is, and the third argument is
        // null because no extended properties are read for updates.
        if (response.body() != null) {
            output = new GenericOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    null,
                    response.body().getHeaders(),
                    response.body().getResult()
            );
        }
        getViewState().onUpdateConsentsSuccess(output);
    }

    /**
     * The failure is built locally with the same localized text as both message and ErrorObj
     * content, and no loading state is touched.
     */
    private void invalidPresenterInputErrorOnGetUserConsents() {
        ErrorObj errorObj = new ErrorObj("5",
                null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onGetUserConsentsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Same as the helper above, but sent to onUpdateConsentsFailed so the view can tell which call
     * was rejected.
     */
    private void invalidPresenterInputErrorOnUpdateConsents() {
        ErrorObj errorObj = new ErrorObj("5",
                null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onUpdateConsentsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }
}

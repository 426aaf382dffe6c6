/*
 * Checks consent requests, passes them to a ConsentsModel and sends its asynchronous results on to
 * the view state. getConsents and insertConsents each store the caller's component tag, build a
 * model bound to the matching listener role, show loading unless tasks are already pending for
 * that tag, and start the request. The model later calls one of the four listener methods. Each of
 * these hides loading under the same pending-task check and then passes on either a failure or a
 * built output. Because componentTag is one field shared by both operations, each callback reads
 * the tag of the most recent request started on this presenter.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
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
public class ConsentsPresenter<T extends ConsentsView> extends BasePresenter<T> implements ConsentsModel.GetConsentsListener, ConsentsModel.InsertConsentsListener {

    private static final String TAG = "ConsentsPresenter";
    /**
     * Set by each accepted request and read by every callback to decide whether to hide loading;
     * it stays null until the first valid call.
     */
    private Integer componentTag;

    public void getConsents(GetConsentsInput input) {

        // Rejected input goes straight to the view's failure callback. No model is created and
        // loading is never shown, so no callback has anything to hide.
        if (input == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }

        if (input.getDefaultArea() == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }

        componentTag = input.getComponentTag();
        // The presenter implements both listener interfaces, so the cast fixes the argument's
        // static type and so picks the listener role the model is built with.
        ConsentsModel model = new ConsentsModel((ConsentsModel.GetConsentsListener) this);
        // showLoading is skipped while tasks are pending for this tag. The callbacks hide loading
        // only under the same condition, so overlapping requests on one tag do not toggle the
        // indicator for each call.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getConsents(input);
    }

    public void insertConsents(ManageConsentsInput input) {

        if (input == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }

        // A null list and an empty list (checked next) are both rejected, so the model only ever
        // receives at least one consent.
        if (input.getConsents() == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }

        if (input.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }

        componentTag = input.getComponentTag();
        ConsentsModel model = new ConsentsModel((ConsentsModel.InsertConsentsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.insertConsents(input);
    }

    /*
     * GetConsentsListener Callbacks
     * */

    @Override
    public void onGetConsentsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetConsentsFailed(message, errorObj);
    }

    @Override
    public void onGetConsentsSuccess(Response<ResponseConsents> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        ConsentsListOutput output = null;
        // A reply with no body, or a body whose getResult() is null, still reaches the view's
        // success callback, but with output left null. The view must therefore treat a null output
        // as success without data.
        if (response.body() != null && response.body().getResult() != null) {
            output = new ConsentsListOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents()
            );
        }
        getViewState().onGetConsentsSuccess(output);
    }

    /*
     * InsertConsentsListener Callbacks
     * */

    @Override
    public void onInsertConsentsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertConsentsFailed(message, errorObj);
    }

    @Override
    public void onInsertConsentsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GenericOutput output = null;
        // Only the body is checked. getResult() is passed through whole even when null, and the
        // third argument is null because the insert path reads no extended properties.
        if (response.body() != null) {
            output = new GenericOutput(
                    response.body().getError(),
                    response.body().getStatus(),
                    null,
                    response.body().getHeaders(),
                    response.body().getResult()
            );
        }
        getViewState().onInsertConsentsSuccess(output);
    }

    /**
     * The same localized string is used as the message argument and inside ErrorObj, so the view
     * sees identical text whichever one it reads.
     */
    private void invalidPresenterInputErrorOnGetConsents() {
        ErrorObj errorObj = new ErrorObj("5",
                null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onGetConsentsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Insert-side twin of the helper above. It is sent to onInsertConsentsFailed so the view can
     * tell which operation was rejected.
     */
    private void invalidPresenterInputErrorOnInsertConsents() {
        ErrorObj errorObj = new ErrorObj("5",
                null,
                AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onInsertConsentsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }
}

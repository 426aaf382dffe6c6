/*
 * Asks LoginModel for the user's security question status. The outcome goes to the Moxy view state
 * and also, when one has been set, to an optional CheckUserSecurityQuestionStatusInterface
 * listener. A request rejects a null input, saves its component tag, shows loading unless tasks
 * for that tag are pending, and starts the model call. The model answers through the two listener
 * callbacks, which hide loading under the same rule and then forward the result. The optional
 * listener only receives a request's result if it was set through its setter before that result
 * arrives.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.CheckUserSecurityQuestionStatusView;
import com.obledor.android.core.model.input.login.CheckUserSecurityQuestionStatusInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import app.network.api.AppResources;

import core.LoginModel;

import moxy.InjectViewState;

import retrofit2.Response;

@SuppressWarnings("unused")
@InjectViewState
public class CheckUserSecurityQuestionStatusPresenter<T extends CheckUserSecurityQuestionStatusView> extends BasePresenter<T> implements LoginModel.SecurityQuestionStatusListener {

    private Integer componentTag;
    private static final String TAG = CheckUserSecurityQuestionStatusPresenter.class.getSimpleName();
    /**
     * Optional second receiver of results besides the view state. It stays null unless the setter
     * is called, and every use checks it for null first.
     */
    private CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface;

    /**
     * Lets code other than the view receive the same failure and success results.
     */
    public interface CheckUserSecurityQuestionStatusInterface {
        void onCheckUserSecurityQuestionStatusInterfaceFailed(String errorMessage, ErrorObj error);
        void onCheckUserSecurityQuestionStatusInterfaceSuccess(ResponseGenericConfirmation result);
    }

    public void checkUserSecurityQuestionStatus(CheckUserSecurityQuestionStatusInput checkUserSecurityQuestionStatusInput) {
        //This will create the error locally if the input is not well constructed
        if (checkUserSecurityQuestionStatusInput == null) {
            // A null input fails locally with code "5". The view and, if one is set, the listener
            // both get the same message and error, and loading is never shown.
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCheckUserSecurityQuestionStatusFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);

            if (checkUserSecurityQuestionStatusInterface != null)
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // The tag is saved before the model starts, because the callbacks read it to decide
        // whether to hide loading.
        componentTag = checkUserSecurityQuestionStatusInput.getComponentTag();
        LoginModel model = new LoginModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.checkSecurityQuestionStatus(checkUserSecurityQuestionStatusInput);
    }

    /**
     * Hides loading first, then notifies the listener, then the view.
     */
    private void processCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (checkUserSecurityQuestionStatusInterface != null)
            checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceFailed(errorMessage, error);
        getViewState().onCheckUserSecurityQuestionStatusFailed(errorMessage, error);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj error) {
        processCheckUserSecurityQuestionStatusFailed(errorMessage, error);
    }

    @Override
    public void onCheckUserSecurityQuestionStatusSuccess(Response<ResponseGenericConfirmation> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response still counts as success with a null body. With a response the listener
        // is told before the view; without one, the view is told before the listener.
        if (result != null) {
            if (checkUserSecurityQuestionStatusInterface != null)
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(result.body());
            getViewState().onCheckUserSecurityQuestionStatusSuccess(result.body());

        } else {
            getViewState().onCheckUserSecurityQuestionStatusSuccess(null);
            if (checkUserSecurityQuestionStatusInterface != null)
                checkUserSecurityQuestionStatusInterface.onCheckUserSecurityQuestionStatusInterfaceSuccess(null);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops the extra notifications.
     */
    public void setCheckUserSecurityQuestionStatusInterface(CheckUserSecurityQuestionStatusInterface checkUserSecurityQuestionStatusInterface) {
        this.checkUserSecurityQuestionStatusInterface = checkUserSecurityQuestionStatusInterface;
    }
}

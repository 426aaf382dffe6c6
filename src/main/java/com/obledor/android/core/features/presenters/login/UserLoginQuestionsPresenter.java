/*
 * Fetches the login questions for a user alias and sends the result to the view and, when one is
 * set, to a UserLoginQuestionsInterface listener. getUserLoginQuestions validates the input,
 * records its component tag and shows the loader. If the mandatory permissions pass, it asks
 * LoginModel for the questions, sending the alias under the ITSAPP-USER key. LoginModel then calls
 * back one of the two listener methods, which hide the loader when no other task for the tag is
 * pending and forward the outcome, to the optional listener first and then to the view.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.UserLoginQuestionsView;
import com.obledor.android.core.model.input.login.UserLoginQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import core.LoginModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class UserLoginQuestionsPresenter<T extends UserLoginQuestionsView> extends BasePresenter<T>
        implements LoginModel.UserLoginQuestionsListener {

    private static final String TAG = UserLoginQuestionsPresenter.class.getSimpleName();

    private Integer componentTag;
    /**
     * Optional second receiver of results. It stays null unless setUserLoginQuestionsInterface is
     * called, and every report checks it for null first.
     */
    private UserLoginQuestionsInterface userLoginQuestionsInterface;

    public void getUserLoginQuestions(UserLoginQuestionsInput userLoginQuestionsInput) {
        // Null input fails with code 5 on both receivers and sends no request.
        if (userLoginQuestionsInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserLoginQuestionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            }
            return;
        }

        componentTag = userLoginQuestionsInput.getComponentTag();
        LoginModel loginModel = new LoginModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The permission check returns its answer directly. A false result skips the request and
        // reports code 13 with an empty permission list, to the view only; the optional listener
        // is not told.
        if (getValidatePermissions().validateMandatoryPermissions()) {
            // Double-brace initialization builds an anonymous HashMap subclass holding one entry,
            // the user alias under ITSAPP-USER, which is passed to LoginModel along with the
            // input.
            loginModel.getUserLoginQuestions(new HashMap<String, String>() {
                {
                    put("ITSAPP-USER", userLoginQuestionsInput.getUserAlias());
                }

            }, userLoginQuestionsInput);
        } else {

            String missingPermission = CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.permission_check_error_message);
            ErrorObj errorObj = new ErrorObj("13", null, missingPermission, null, false);
            getViewState().onMandatoryPermissionsFailed(missingPermission, errorObj, new ArrayList<>());
        }

    }

    //Start UserLoginQuestions Callbacks
    @Override
    public void onGetUserLoginQuestionsSuccess(Response<ResponseUserLoginQuestions> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is still treated as success, with null passed on, so both receivers must
        // handle a null ResponseUserLoginQuestions.
        if (response != null) {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(response.body());
            }
            getViewState().onGetUserLoginQuestionsSuccess(response.body());
        } else {
            if (userLoginQuestionsInterface != null) {
                userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceSuccess(null);
            }
            getViewState().onGetUserLoginQuestionsSuccess(null);
        }
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (userLoginQuestionsInterface != null) {
            userLoginQuestionsInterface.onGetUserLoginQuestionsInterfaceFailed(message, error);
        }
        getViewState().onGetUserLoginQuestionsFailed(message, error);
    }
    //End UserLoginQuestions Callbacks

    public void setUserLoginQuestionsInterface(UserLoginQuestionsInterface userLoginQuestionsInterface) {
        this.userLoginQuestionsInterface = userLoginQuestionsInterface;
    }

    /**
     * Lets a caller other than the view receive the same results, and the success method may be
     * given null.
     */
    public interface UserLoginQuestionsInterface {
        void onGetUserLoginQuestionsInterfaceSuccess(ResponseUserLoginQuestions response);

        void onGetUserLoginQuestionsInterfaceFailed(String message, ErrorObj error);
    }

}

/*
 * Runs the password-recovery screen's requests: identity keys, user validation, sending the
 * recovery OTP token, checking security answers, and the final recovery request. All but the last
 * go through a PasswordRecoveryModel that is built on first use with this presenter as all four of
 * its listeners. The recovery request goes through a new LoginModel each time.
 * doLoginRecoverPassword and validateRecoverUser first run a permission check with coarse and fine
 * location set as optional. Their request starts only from onPermissionsValid, and a mandatory
 * denial is reported with code "13". Every entry point and callback shares componentTag, which
 * decides whether loading is shown or hidden.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import core.PasswordRecoveryModel;
import core.LoginModel;

import app.network.api.AppResources;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PasswordRecoveryPresenter<T extends PasswordRecoveryView>
        extends BasePresenter<T>
        implements PasswordRecoveryModel.IdentityKeysListener,
        PasswordRecoveryModel.ValidateRecoverUserListener,
        PasswordRecoveryModel.ValidateRecoverQuestionsListener,
        PasswordRecoveryModel.SendRecoverTokenListener,
        LoginModel.PasswordRecoveryListener {

    private static final String TAG = PasswordRecoveryPresenter.class.getSimpleName();
    private LoginModel loginModel;
    private PasswordRecoveryModel passwordRecoveryModel;

    /**
     * Overwritten by each accepted request and read by every callback and permission listener.
     */
    private Integer componentTag;

    /**
     * Lazy getter. All PasswordRecoveryModel calls share one instance once it has been built.
     */
    private PasswordRecoveryModel getPasswordRecoveryModel() {
        if (passwordRecoveryModel == null) {
            passwordRecoveryModel = new PasswordRecoveryModel(this, this, this, this);
        }
        return passwordRecoveryModel;
    }

    /**
     * All three helpers build a code "5" error. This one gives the invalid-input text as the
     * message, while the two validate helpers below send the generic server error text as the
     * message and keep the invalid-input text only inside the ErrorObj.
     */
    private void invalidPresenterInputErrorOnDoLoginRecoverPassword() {
        ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onRecoverPasswordFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
    }


    private void invalidPresenterInputErrorOnValidateRecoverQuestions() {
        ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onValidateRecoverQuestionsFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), err);
    }

    private void invalidPresenterInputErrorOnValidateRecoverUser() {
        ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onValidateRecoverUserFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), err);
    }

    /**
     * Requires a non-null input, username and auth credentials. Any missing one ends in the same
     * failure, before the tag is stored or loading is shown.
     */
    public void doLoginRecoverPassword(final PasswordRecoveryPresenterInput passwordRecoveryPresenterInput) {
        if (passwordRecoveryPresenterInput == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }

        if (passwordRecoveryPresenterInput.getUsername() == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }

        if (passwordRecoveryPresenterInput.getAuthCredentials() == null) {
            invalidPresenterInputErrorOnDoLoginRecoverPassword();
            return;
        }

        componentTag = passwordRecoveryPresenterInput.getComponentTag();

        // The field is assigned before the listener exists, and onPermissionsValid reads the field
        // when it runs. Another call made in between would therefore send the request through the
        // newer model.
        loginModel = new LoginModel(this);
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsToCheck) {
                // Error code "13" marks a denied mandatory permission. Loading shown further down
                // is hidden on this path.
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                ErrorObj err = new ErrorObj("13", null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, err, permissionsToCheck);
            }

            @Override
            public void onPermissionsValid() {
                // This path leaves loading up; onRequestPasswordRecoveryFailed or
                // onRequestPasswordRecoverySuccess is where it gets hidden.
                loginModel.requestPasswordRecovery(passwordRecoveryPresenterInput);
            }
        };

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The request is not sent here. It starts only from the listener's onPermissionsValid, and
        // this method returns as soon as the check has started.
        getValidatePermissions().setListener(listener).setOptionalPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").checkPermissions();
    }

    /**
     * Only a non-null input is required; no fields are checked.
     */
    public void getIdentityKeys(BaseInput input) {
        if (input == null) {
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetIdentityKeysFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        getPasswordRecoveryModel().getIdentityKeys(input);
    }

    @Override
    public void onGetIdentityKeysFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetIdentityKeysFailed(message, err);
    }

    @Override
    public void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body goes to the view as it is. Retrofit returns a null body for an unsuccessful
        // response, so the view may receive null.
        getViewState().onGetIdentityKeysSuccess(response.body());
    }

    @Override
    public void onGetSendRecoverTokenFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSendRecoverTokenFailed(message, err);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSendRecoverTokenSuccess(response.body());
    }

    @Override
    public void onRequestPasswordRecoveryFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The model's recovery-failure callback is mapped to the view's recover-password failure.
        getViewState().onRecoverPasswordFailed(message, err);
    }

    @Override
    public void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // The body is wrapped in a PasswordRecoveryOutput. A null response gives the view null
            // instead.
            getViewState().onRecoverPasswordSuccess(new PasswordRecoveryOutput(response.body()));
        } else {
            getViewState().onRecoverPasswordSuccess(null);
        }
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverQuestionsFailed(message, err);
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A success callback can still end as a failure. The view gets success only when a body
        // exists and its result is true. A body whose result is false, or no body at all, gives
        // onValidateRecoverQuestionsFailed with code "8" and the generic server error text.
        ErrorObj err = new ErrorObj("8", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);
        if (response.body() != null && response.body().getResult()) {
            // On this branch the result passed on is always true.
            getViewState().onValidateRecoverQuestionsSuccess(response.body().getResult());
        } else {
            getViewState().onValidateRecoverQuestionsFailed(err.getMessage(), err);
        }
    }

    @Override
    public void onValidateRecoverUserFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserFailed(message, err);
    }

    @Override
    public void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserSuccess(response.body());
    }

    /**
     * The outcome arrives through onGetSendRecoverTokenFailed or onGetSendRecoverTokenSuccess.
     */
    public void sendRecoverOtpToken(BaseInput input) {
        if (input == null) {
            ErrorObj err = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSendRecoverTokenFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), err);
            return;
        }

        componentTag = input.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        getPasswordRecoveryModel().getSendRecoverToken(input);
    }

    /**
     * Requires a non-null input with security answers. The username is not checked, so the header
     * is built from whatever value it holds.
     */
    public void validateRecoverQuestions(final PasswordRecoveryValidateRecoverQuestionsInput passwordRecoveryValidateRecoverQuestionsInput) {
        if (passwordRecoveryValidateRecoverQuestionsInput == null) {
            invalidPresenterInputErrorOnValidateRecoverQuestions();
            return;
        }
        if (passwordRecoveryValidateRecoverQuestionsInput.getSecurityAnswers() == null) {
            invalidPresenterInputErrorOnValidateRecoverQuestions();
            return;
        }

        componentTag = passwordRecoveryValidateRecoverQuestionsInput.getComponentTag();

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A double-brace anonymous HashMap subclass whose initializer puts one entry: the username
        // under "ITSAPP-USER".
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("ITSAPP-USER", passwordRecoveryValidateRecoverQuestionsInput.getUsername());
        }
        };

        getPasswordRecoveryModel().validateRecoverQuestions(headers, passwordRecoveryValidateRecoverQuestionsInput);
    }

    /**
     * Requires a non-null input, username and recover data item. Any missing one sends the
     * generic-message code "5" failure.
     */
    public void validateRecoverUser(final PasswordRecoveryValidateRecoverUserInput passwordRecoveryValidateRecoverUserInput) {
        if (passwordRecoveryValidateRecoverUserInput == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }

        if (passwordRecoveryValidateRecoverUserInput.getUsername() == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }

        if (passwordRecoveryValidateRecoverUserInput.getRecoverDataItem() == null) {
            invalidPresenterInputErrorOnValidateRecoverUser();
            return;
        }

        componentTag = passwordRecoveryValidateRecoverUserInput.getComponentTag();

        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsToCheck) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                ErrorObj err = new ErrorObj("13", null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, err, permissionsToCheck);
            }

            @Override
            public void onPermissionsValid() {
                // The header is built only once permissions pass, so a denial never touches the
                // model.
                HashMap<String, String> headers = new HashMap<String, String>() {{
                    put("ITSAPP-USER", passwordRecoveryValidateRecoverUserInput.getUsername());
                }
                };
                getPasswordRecoveryModel().validateRecoverUser(headers, passwordRecoveryValidateRecoverUserInput);
            }
        };

        // As in doLoginRecoverPassword, loading is shown before the permission outcome is known,
        // and a denial hides it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The permission check uses the same setup as in doLoginRecoverPassword; only the action
        // in onPermissionsValid differs.
        getValidatePermissions().setListener(listener).setOptionalPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").checkPermissions();
    }
}

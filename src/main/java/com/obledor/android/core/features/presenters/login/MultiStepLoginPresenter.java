/*
 * Runs a login that carries several credentials. It stores the view, username and credentials from
 * the input, checks permissions, validates the data locally, and only then calls LoginModel.login.
 * Location permissions are requested as optional, and only a mandatory permission denial stops the
 * flow, with error code "13". Validation failures and model failures both end in onLoginFailed. A
 * response with status "Ok" copies profiles, user type and menus into the SessionInformation
 * singleton before the view is told. This presenter talks to the view passed in rather than to the
 * view state, and it calls hideLoading but never showLoading.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.MultiStepLoginView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import core.LoginModel;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class MultiStepLoginPresenter<T extends MultiStepLoginView> extends BasePresenter<T> implements LoginModel.LoginListener {

    /**
     * Codes for local validation errors. Each one fills the code and the message of its ErrorObj,
     * with type INVALID_DATA_ERROR_TYPE.
     */
    public static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    public static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    public static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";

    public static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";

    private Integer componentTag;
    private String username;
    /**
     * Replaced on every doLoginMultiStep call and used by both callbacks, so results go to the
     * view of the most recent call.
     */
    private MultiStepLoginView multiStepLoginView;
    private List<AuthCredential> authCredentials;
    private LoginModel loginModel;
    private static final String TAG = MultiStepLoginPresenter.class.getSimpleName();

    public void doLoginMultiStep(final MultiStepLoginView multiStepLoginView, final LoginPresenterInput loginPresenterInput) {
        this.multiStepLoginView = multiStepLoginView;
        componentTag = loginPresenterInput.getComponentTag();
        this.username = loginPresenterInput.getUsername();
        this.authCredentials = loginPresenterInput.getAuthCredentials();
        // The model is built before permissions are checked, but it is only used once validation
        // has passed.
        loginModel = new LoginModel(this, null, null, componentTag);

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String deniedRationaleMessage, List<String> mandatoryPermissionsNotGranted) {
                // A denied mandatory permission reports code "13" straight to the view, bypassing
                // onLoginFailed, so hideLoading is not called on this path.
                ErrorObj error = new ErrorObj("13", null, deniedRationaleMessage, null, false);
                multiStepLoginView.onMandatoryPermissionsFailed(deniedRationaleMessage, error, mandatoryPermissionsNotGranted);
            }

            @Override
            public void onPermissionsValid() {

                // The username is checked first, so an empty or null username fails before any
                // credential is examined.
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }

                // A null or empty credential list skips these checks and goes straight to the
                // model.
                if (authCredentials != null && authCredentials.size() > 0) {
                    for (AuthCredential authCredential : authCredentials) {

                        // The first credential without a type id stops the loop with the
                        // credential type error. This check has to come before intValue() below,
                        // which needs a non-null id.
                        if (authCredential.getAccessCodeTypeId() == null) {
                            onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }

                        // Only password credentials need a non-empty password. For example, a
                        // credential whose type id equals CredentialType.PASSWORD's id and whose
                        // password is "" fails with ERROR_EMPTY_PASSWORD, while other credential
                        // types pass with any password value.
                        if (CredentialType.PASSWORD.getTypeId() == authCredential.getAccessCodeTypeId().intValue() && TextUtils.isEmpty(authCredential.getPassword())) {
                            onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }

                    }

                }

                loginModel.login(loginPresenterInput);
            }
        };
        // The two location permissions are passed as optional. The listener above decides what
        // happens once the check is done.
        getValidatePermissions()
                .setListener(validatePermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    @Override
    public void onLoginFailed(String loginError, ErrorObj error) {

        // Reached both from local validation and from the model. Loading is hidden only when no
        // task for the tag is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            multiStepLoginView.hideLoading();

        multiStepLoginView.onLoginFailed(loginError, error);

    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            multiStepLoginView.hideLoading();

        if (result != null && result.body() != null) {
            // Session data is updated only when the status is exactly "Ok" and a result is
            // present. Otherwise the body still reaches the view as a success, without touching
            // the session.
            if (result.body().getStatus() != null && result.body().getResult() != null && result.body().getStatus().equals("Ok")) {
                if (result.body().getResult().getUserProfiles() != null) {
                    SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(result.body().getResult().getUserProfiles()));

                    // Exactly one profile marks the session as single profile and more than one
                    // clears that mark. An empty list leaves the flag as it was.
                    if (result.body().getResult().getUserProfiles().size() > 1) {
                        SessionInformation.getSingleton().setSingleProfile(false);
                    } else if (result.body().getResult().getUserProfiles().size() == 1) {
                        SessionInformation.getSingleton().setSingleProfile(true);
                    }
                }

                if (result.body().getResult().getUserType() != null) {
                    // Each user type field is copied only when present, so a missing value keeps
                    // whatever the session already held.
                    if (result.body().getResult().getUserType().getCorporate() != null)
                        SessionInformation.getSingleton().setIsCorporate(result.body().getResult().getUserType().getCorporate());
                    if (result.body().getResult().getUserType().getAliasType() != null)
                        SessionInformation.getSingleton().setAliasType(result.body().getResult().getUserType().getAliasType());
                }

                if (result.body().getResult().getMenus() != null && result.body().getResult().getMenus().size() != 0) {
                    // A non-empty menu list replaces the stored menus and clears the flat menu
                    // list. A null or empty list leaves both untouched.
                    SessionInformation.getSingleton().setMenus(new ArrayList<>(result.body().getResult().getMenus()));
                    SessionInformation.getSingleton().setMenusFlatList(null);
                }
            }
            multiStepLoginView.onLoginSuccess(result.body());
        } else {
            // A missing response or body becomes a failure with code "8" and the generic server
            // error message.
            ErrorObj error = new ErrorObj("8", null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            multiStepLoginView.onLoginFailed(error.getMessage(), error);
        }

    }


}

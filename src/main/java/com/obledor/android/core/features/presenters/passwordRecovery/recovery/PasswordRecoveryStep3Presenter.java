/*
 * Drives the third password-recovery screen, where an SMS recovery token is requested and the
 * password recovery itself is sent. sendRecoverSms creates a new SendRecoverTokenModel per call.
 * doLoginRecoverPassword creates a new LoginModel, shows loading, and calls
 * requestPasswordRecovery only from the valid-permissions callback. Login, token and recovery
 * callbacks all follow one pattern: hide loading when BaseModel reports no pending task under the
 * stored componentTag, then forward the body or error to the view. A null response is forwarded as
 * null, not as a failure.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep3View;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import core.LoginModel;
import core.SendRecoverTokenModel;

import app.network.api.SingleEntryMap;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * presenter for SMS token password recovery step 3
 */

@InjectViewState
public class PasswordRecoveryStep3Presenter<T extends PasswordRecoveryStep3View> extends BasePresenter<T>
        implements SendRecoverTokenModel.RecoverTokenListener,
        LoginModel.LoginListener, LoginModel.PasswordRecoveryListener {


    private static final String TAG = "PasswordRecoveryStep3Presenter";
    /**
     * Replaced on each doLoginRecoverPassword call; the permission listener reads the field when
     * permissions are confirmed.
     */
    private LoginModel loginModel;
    /**
     * Set from the input object or from the sendRecoverSms argument; each callback reads whichever
     * request set it last.
     */
    private Integer componentTag;

    public void doLoginRecoverPassword(final PasswordRecoveryPresenterInput passwordRecoveryPresenterInput) {

        componentTag = passwordRecoveryPresenterInput.getComponentTag();
        // The cast picks the LoginModel constructor that takes a PasswordRecoveryListener, so
        // recovery results come back to the onRequestPasswordRecovery callbacks.
        loginModel = new LoginModel((LoginModel.PasswordRecoveryListener) this);
        // Loading is shown before the permission check runs, so it is already visible while the
        // check is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        final ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Only reached once the permission check reports valid; the whole input object is
                // passed to the model unchanged.
                loginModel.requestPasswordRecovery(passwordRecoveryPresenterInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> deniedPermissions) {

            }
        };

        // The listener is attached before checkPermissions; both location permissions are
        // registered as optional.
        getValidatePermissions()
                .setListener(listener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();

    }

    /**
     * Public entry for the SMS-token screen; it delegates to the static builder and returns a map
     * with a single entry.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        return getRegistrationHashMap();
    }

    private static HashMap<String, String> getRegistrationHashMap() {

        return SingleEntryMap.singletonMap("1", "Answers");
    }


    //////////////////////////////////////////////
    // region ######### SMS TOKEN LISTENER

    @Override
    public void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetSendRecoverTokenFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> responseFrom) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null Response still produces the success callback, with null instead of a body.
        if (responseFrom != null) {
            getViewState().onGetSendRecoverTokenSuccess(responseFrom.body());
        } else {
            getViewState().onGetSendRecoverTokenSuccess(null);
        }

    }

    // endregion ######### SMS TOKEN LISTENER
    //////////////////////////////////////////////


    //////////////////////////////////////////////
    // region ######### LOGIN LISTENER

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onLoginFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> responseFrom) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (responseFrom != null) {
            getViewState().onLoginSuccess(responseFrom.body());
        } else {
            getViewState().onLoginSuccess(null);
        }

    }

    // endregion ######### LOGIN LISTENER
    //////////////////////////////////////////////


    //////////////////////////////////////////////
    // region ######### PASSWORD RECOVERY LISTENER

    @Override
    public void onRequestPasswordRecoveryFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The model's recovery failure is relayed through the view's onRecoverPasswordFailed
        // method.
        getViewState().onRecoverPasswordFailed(errorMessage, errorObj);
    }

    @Override
    public void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null) {
            // The body is wrapped in PasswordRecoveryOutput before it reaches the view. A null
            // response sends null instead of a wrapper.
            getViewState().onRecoverPasswordSuccess(new PasswordRecoveryOutput(response.body()));
        } else {
            getViewState().onRecoverPasswordSuccess(null);
        }

    }

    // endregion ######### PASSWORD RECOVERY LISTENER
    //////////////////////////////////////////////


    /**
     * method used to request SMS token of Recover Password
     *
     * @param componentTag
     */
    public void sendRecoverSms(Integer componentTag) {
        this.componentTag = componentTag;

        // A new model per call with this presenter as listener; it is not kept in a field.
        SendRecoverTokenModel smsTokenModel = new SendRecoverTokenModel(PasswordRecoveryStep3Presenter.this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The parameter shadows the field, so it is copied to this.componentTag first; the
        // callbacks read that field.
        smsTokenModel.requestRecoverToken(componentTag);
    }
}

/*
 * Checks a user's security question answer through LoginModel once the permission check allows it,
 * and reports the result to the view. checkValidateSecurityQuestion stores the input's component
 * tag, shows the loader and starts a permission check with coarse and fine location marked
 * optional. That check answers through a listener that either reports the missing mandatory
 * permission with code 13 or sends the request. The LoginModel callbacks hide the loader when no
 * other task for the tag is pending, then forward the body or the error.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.ValidateSecurityQuestionView;
import com.obledor.android.core.model.input.login.ValidateSecurityQuestionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import core.LoginModel;

import app.network.api.AppResources;

import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ValidateSecurityQuestionPresenter<T extends ValidateSecurityQuestionView> extends BasePresenter<T>
        implements LoginModel.ValidateSecurityQuestionListener {

    private static final String TAG = ValidateSecurityQuestionPresenter.class.getSimpleName();
    /**
     * Held in a field so the permission listener, which runs when the check answers, can reach it.
     */
    private LoginModel loginModel;

    private Integer componentTag;

    public void checkValidateSecurityQuestion(ValidateSecurityQuestionInput validateSecurityQuestionInput) {
        // Null input fails with code 5, and neither the permission check nor the request is made.
        if (validateSecurityQuestionInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCheckValidateSecurityQuestionFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = validateSecurityQuestionInput.getComponentTag();
        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {

            @Override
            public void onMandatoryPermissionDenied(String missingPermission, List<String> mandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, missingPermission, null, false);
                getViewState().onMandatoryPermissionsFailed(missingPermission, errorObj, mandatoryPermissions);
            }

            @Override
            public void onPermissionsValid() {
                loginModel.validateSecurityQuestion(validateSecurityQuestionInput);
            }
        };
        // Must be assigned before checkPermissions runs, because onPermissionsValid reads this
        // field when the check succeeds.
        loginModel = new LoginModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Chained calls give the shared ValidatePermissions this listener and the optional
        // location permissions before the check starts.
        getValidatePermissions().setListener(permissionsListener).setOptionalPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    //Start OnValidateSecurityQuestion Callbacks
    @Override
    public void onCheckValidateSecurityQuestionSuccess(Response<ResponseGenericConfirmation> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response still counts as success and passes null to the view.
        if (response != null) {
            getViewState().onCheckValidateSecurityQuestionSuccess(response.body());
        } else {
            getViewState().onCheckValidateSecurityQuestionSuccess(null);
        }
    }

    @Override
    public void onCheckValidateSecurityQuestionFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCheckValidateSecurityQuestionFailed(message, error);
    }
    //End OnValidateSecurityQuestion Callbacks

}

/*
 * Runs the first password-recovery screen: it fetches the identity keys the user identifies with,
 * and validates a username together with one chosen recovery item, passing each result or error to
 * the view. Both requests go through one lazily created model, which calls back into this
 * presenter for both operations. Each request stores its event tag in componentTag, and every
 * callback hides loading only when BaseModel reports no pending task under that tag.
 * validateRecoverUser first runs a permission check with location as optional permissions, and
 * sends the request only from the valid-permissions callback.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep1View;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import core.PasswordRecoveryStep1Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * presenter for password recovery step 1
 */

@InjectViewState
public class PasswordRecoveryStep1Presenter<T extends PasswordRecoveryStep1View> extends BasePresenter<T>
        implements PasswordRecoveryStep1Model.IdentityKeysListener,
        PasswordRecoveryStep1Model.ValidateRecoverUserListener {


    private static final String TAG = "PasswordRecoveryStep1Presenter";

    /**
     * Created on the first call to either request method, with this presenter as both listeners,
     * then reused for later requests.
     */
    private PasswordRecoveryStep1Model passwordRecoveryStep1Model;
    /**
     * Tag of the latest request, read by all callbacks. Each request overwrites it, so two
     * overlapping requests with different tags both check the later one.
     */
    private Integer componentTag;


    /**
     * requests the identity keys used to identify the user
     *
     * @param eventTag
     */
    public void getIdentityKeys(Integer eventTag) {
        this.componentTag = eventTag;
        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new PasswordRecoveryStep1Model(this, this);
        }
        // Loading is shown only when BaseModel reports no pending task for this tag, so a second
        // call under the same tag does not show it again.
        if (!BaseModel.existPendingTasks(eventTag))
            getViewState().showLoading();

        passwordRecoveryStep1Model.getIdentityKeys(eventTag);
    }

    @Override
    public void onGetIdentityKeysFailed(String errorMessage, ErrorObj errorObj) {
        // The stored tag is used here because the callback gets no tag; loading stays up while
        // another task under it is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetIdentityKeysFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> responseFrom) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null Response is still reported as success, with a null body, so the view always gets
        // one of the two callbacks.
        if (responseFrom != null) {
            getViewState().onGetIdentityKeysSuccess(responseFrom.body());
        } else {
            getViewState().onGetIdentityKeysSuccess(null);
        }
    }

    @Override
    public void onValidateRecoverUserFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onValidateRecoverUserFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onValidateRecoverUserSuccess(response.body());

    }


    public void validateRecoverUser(final Integer eventTag, final String username, final RecoverDataItem recoverDataItem) {
        this.componentTag = eventTag;
        final ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Header map built in an anonymous-subclass initializer; it sends the username
                // under the ITSAPP-USER key.
                final HashMap<String, String> aliasHeaders = new HashMap<String, String>() {
                    {
                        put("ITSAPP-USER", username);
                    }
                };
                // The request always wraps exactly one item in a new list, whatever the caller
                // chose.
                RecoverData recoverData = new RecoverData(username, new ArrayList<RecoverDataItem>());
                recoverData.getItems().add(recoverDataItem);
                // The model is never null here, because it is created before checkPermissions is
                // called.
                passwordRecoveryStep1Model.validateRecoverUser(recoverData, eventTag, aliasHeaders);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> deniedPermissions) {
                final ErrorObj errorObj = new ErrorObj("13", null, message, null, false);
                // No request was sent on denial, so the loading shown before the check is hidden
                // here unless another task for the tag is pending.
                if (!BaseModel.existPendingTasks(eventTag))
                    getViewState().hideLoading();
                getViewState().onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
            }
        };

        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new PasswordRecoveryStep1Model(this, this);
        }

        // Loading is shown before the permission check; the denial callback hides it again when
        // no request runs.
        if (!BaseModel.existPendingTasks(eventTag))
            getViewState().showLoading();

        // The listener must be set before checkPermissions so that the check's result reaches it;
        // both location permissions are registered as optional.
        getValidatePermissions()
                .setListener(listener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();

    }

}

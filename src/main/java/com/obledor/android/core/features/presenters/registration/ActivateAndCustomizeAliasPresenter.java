/*
 * Forwards an alias activation request to ActivateAliasModel and relays the outcome to the view.
 * The new access code is encrypted through FetchSecretTask and trimmed before it is sent. The
 * loading indicator is shown and hidden only when BaseModel reports no pending tasks for the
 * request's component tag.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.registration.ActivateAndCustomizeAliasView;
import com.obledor.android.core.model.input.registration.ActivateAndCustomizeAliasInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;

import core.ActivateAliasModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ActivateAndCustomizeAliasPresenter<T extends ActivateAndCustomizeAliasView> extends BasePresenter<T> implements ActivateAliasModel.ActivateAliasListener {

    private static final String TAG = ActivateAndCustomizeAliasPresenter.class.getSimpleName();

    /**
     * Stored from the input so the callbacks can check pending tasks for the same tag.
     */
    private Integer componentTag;

    public void doActivateAndCustomizeAlias(ActivateAndCustomizeAliasInput activateAndCustomizeAliasInput) {
        // A null input is answered at once with error code "5" and the invalid-input message; no
        // model call is made.
        if (activateAndCustomizeAliasInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onActivateAndCustomizeAliasFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = activateAndCustomizeAliasInput.getComponentTag();
        ActivateAliasModel model = new ActivateAliasModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Only the new access code is encrypted; the whole input object is still passed along with
        // it.
        String newAccessCode = FetchSecretTask.encryptPasswordInteractionID(activateAndCustomizeAliasInput.getNewAccessCode());
        model.activateAndCustomizeAlias(newAccessCode.trim(), activateAndCustomizeAliasInput);
    }

    @Override
    public void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response reaches the view as a null body rather than as a failure.
        if (response != null) {
            getViewState().onActivateAndCustomizeAliasSuccess(response.body());
        } else {
            getViewState().onActivateAndCustomizeAliasSuccess(null);
        }
    }

    @Override
    public void onActivateAndCustomizeAliasFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onActivateAndCustomizeAliasFailed(errorMessage, errorObj);
    }
}

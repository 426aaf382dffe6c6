/*
 * Drives an access-code change for a Moxy view and builds the maps used by the
 * transaction-authentication and SMS-token steps. Both change methods check the input, store its
 * componentTag, may show loading and call AccessCodeModel.changeAccessCode with this presenter as
 * listener. One of them sends a header map with the credential type and processed token, and the
 * other passes null instead. The model answers through onChangeAccessFailed or
 * onChangeAccessResult, which check the stored tag before hiding loading.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import com.obledor.android.core.security.FetchSecretTask;

import core.AccessCodeModel;

import app.network.api.AppResources;

import java.util.HashMap;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ChangeAccessCodePresenter<T extends ChangeAccessCodeView> extends BasePresenter<T> implements AccessCodeModel.ChangeAccessCodeListener {
    public static int TRANSACTION_ID = 2064;

    /**
     * Set by each change request before the model runs, and read by both callbacks to check
     * pending tasks.
     */
    private Integer componentTag;

    /**
     * Fills the authentication token map from the configured username and the input's old code,
     * new code and access code type id. The id is converted to a string, so 3 becomes "3".
     */
    public HashMap<String,String> buildHashMapForTransactionAuthentication(ChangeAccessCodeInput input){
        HashMap<String, String> token = new HashMap<>();
        token.put("Alias", ConfigData.getConfigUsername());
        token.put("OldAcessCode", input.getOldAccessCode());
        token.put("NewAcessCode", input.getNewAccessCode());
        token.put("AccessCodeTypeId", String.valueOf(input.getAccessCodeId()));
        return token;
    }

    public void changeAccessCode(ChangeAccessCodeInput changeAccessCodeInput) {
        if (changeAccessCodeInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            // Unlike AccessCodePatternPresenter, both the message and the ErrorObj here carry the
            // invalid-input text.
            getViewState().onChangeAccessFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = changeAccessCodeInput.getComponentTag();
            AccessCodeModel model = new AccessCodeModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // Header map built as an anonymous HashMap subclass. It holds the credential type and
            // the trimmed value that FetchSecretTask.encryptPasswordInteractionID returns for the
            // input's token.
            HashMap<String, String> hashMap = new HashMap<String, String>() {{
                put("OBLEDOR-ACCESSCODETYPE", changeAccessCodeInput.getCredentialType());
                put("ITSAPP-TOKEN", (FetchSecretTask.encryptPasswordInteractionID(changeAccessCodeInput.getTokenValue())).trim());
            }};
            String favoriteId = changeAccessCodeInput.getFavoriteId();
            // The favorite id header is added only for a non-null, non-empty id, so an empty
            // string counts as absent.
            if (favoriteId != null && !favoriteId.isEmpty()) {
                hashMap.put("ITSAPP-FAVID", favoriteId);
            }
            model.changeAccessCode(hashMap, changeAccessCodeInput);
        }
    }

    /**
     * Maps key "1" to the customer id of the current session singleton.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        HashMap<String, String> data = new HashMap<>();
        data.put("1", SessionInformation.getSingleton().getCustomerId());
        return data;
    }

    public void changeAccessCodeWithoutCredentials(ChangeAccessCodeInput changeAccessCodeInput) {
        if (changeAccessCodeInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeAccessFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = changeAccessCodeInput.getComponentTag();
            AccessCodeModel model = new AccessCodeModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // Same flow as changeAccessCode but with a null header map, so no credential type,
            // token or favorite id is sent.
            model.changeAccessCode(null, changeAccessCodeInput);
        }
    }

    @Override
    public void onChangeAccessFailed(String errorMessage, ErrorObj errorObject) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeAccessFailed(errorMessage, errorObject);

    }

    @Override
    public void onChangeAccessResult(Response<ResponseChangeAccessCode> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A non-null response is wrapped even when its body is null. Only a null response gives
        // the view a null output.
        if (response != null) {
            ChangeAccessCodeOutput accessType = new ChangeAccessCodeOutput(response.body());
            getViewState().onChangeAccessResult(accessType);
        }else
            getViewState().onChangeAccessResult(null);
    }
}

/*
 * Drives the access code change. changeAccessCode shows loading, and then callService builds a new
 * model with this presenter as its listener. It sends the input with three headers: the simulation
 * flag, the access code type, and the encrypted token. Each model callback hides loading before it
 * forwards the result, so the view sees loading stop before it gets the outcome.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class ChangeAccessCodeCustomPresenter extends BasePresenter<ChangeAccessCodeCustomView> implements ChangeAccessCodeCustomModel.ChangeAccessCodeListener {
    /**
     * Starts at 0 and is set back to 0 on every changeAccessCode call, so every request uses tag
     * 0.
     */
    private Integer componentTag = 0;
    private static final String OBLEDOR_ACCESSCODE_TYPE = "OBLEDOR-ACCESSCODETYPE";
    private static final String TOKEN = "ITSAPP-TOKEN";

    private void callService(ChangeAccessCodeCustomInput changeAccessCodeCustomInput, boolean isSimulated, String accessCodeType, String token) {
        // A new model is made for each request, and each one reports back to this presenter.
        ChangeAccessCodeCustomModel model = new ChangeAccessCodeCustomModel(this);

        HashMap<String, String> headers = new HashMap<>();
        // String.valueOf turns the flag into "true" or "false".
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulated));
        headers.put(OBLEDOR_ACCESSCODE_TYPE, accessCodeType);
        // Only the token is encrypted. The access code type is sent as given.
        headers.put(TOKEN, FetchSecretTask.encryptPasswordInteractionID(token));
        model.changeAccessCode(componentTag, headers, changeAccessCodeCustomInput);
    }

    public void changeAccessCode(ChangeAccessCodeCustomInput changeAccessCodeCustomInput, boolean isSimulated, String accessCodeType, String token) {
        getViewState().showLoading();
        // The assignment resets the tag to 0 before the pending-task check. When tasks under tag 0
        // are still pending, showLoading is issued again, and the request is sent in either case.
        if (BaseModel.existPendingTasks(componentTag = 0)) {
            getViewState().showLoading();
        }
        callService(changeAccessCodeCustomInput, isSimulated, accessCodeType, token);
    }

    @Override
    public void onChangeAccessCodeFailed(String errorDescription, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onChangeAccessCodeFailed(errorDescription, errorObj);
    }

    @Override
    public void onChangeAccessCodeSuccess(ResponseObjectResultCredentials response) {
        getViewState().hideLoading();
        getViewState().onChangeAccessCodeSuccess(response);
    }
}

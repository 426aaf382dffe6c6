/*
 * Sends money for SendMoneyView, either plainly or with credential headers, and relays the
 * outcome. Both send methods build a fresh SendMoneyModel listening to this presenter, show
 * loading only when no task is pending for the tag, and set an ITSAPP-ISSIMULATION header from
 * isPreview. The credentialed path also encrypts the password and merges login headers. The model
 * then calls a success or failure method, which hides loading when the tag has no pending tasks
 * and forwards the result to the view.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.SendMoneyModel;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.SendMoneyRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.view.SendMoneyView;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class SendMoneyPresenter extends BasePresenter<SendMoneyView> implements SendMoneyModel.SendMoneyModelListener {

    /**
     * Replaced on each send, so it holds only the most recent model.
     */
    private SendMoneyModel sendMoneyModel;

    public void sendMoney(int componentTag, SendMoneyRequest sendMoneyRequest, boolean isPreview) {
        sendMoneyModel = new SendMoneyModel(this);

        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        // String.valueOf yields "true" or "false", so a preview request sets the simulation header
        // to "true".
        hashMap.put("ITSAPP-ISSIMULATION", String.valueOf(isPreview));

        sendMoneyModel.sendMoney(componentTag, hashMap, sendMoneyRequest);
    }

    public void sendMoneyWithCredentials(int componentTag, String username, String pass, SendMoneyRequest sendMoneyRequest, boolean isPreview) {
        sendMoneyModel = new SendMoneyModel(this);

        // The password is encrypted and trimmed before any header is built, so surrounding
        // whitespace in the encrypted text does not reach the credential headers.
        final String encryptedPassword = FetchSecretTask.encryptPasswordInteractionID(pass).trim();

        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-ISSIMULATION", String.valueOf(isPreview));

        // Credential headers come from MobileCredentialsUtils built from the username and the
        // encrypted password, and are added alongside the simulation header.
        hashMap.putAll(MobileCredentialsUtils.getExtraHeaders(username, encryptedPassword));
        sendMoneyModel.sendMoney(componentTag, hashMap, sendMoneyRequest);
    }

    @Override
    public void onSendMoneySuccess(int componentTag, ResponseObjectResult<ETransfersResponse> responseObject) {
        // Same pending-task check as at send time, so loading stays visible while another task for
        // this tag is still running.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSendMoneySuccess(responseObject);
    }

    @Override
    public void onSendMoneyFailed(int componentTag, String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSendMoneyFailed(message, errorObj);
    }
}

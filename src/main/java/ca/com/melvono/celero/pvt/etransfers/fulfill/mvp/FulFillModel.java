/*
 * Runs the two e-transfer fulfil network calls and reports each outcome to a listener tagged with
 * the caller's component tag. Each method first builds a callback that turns a response into
 * success or failure. It then asks NetworkService for the fulfil service and hands the call and
 * callback to BaseModel.executeTask once that service is ready. The execute call also sends
 * credential and simulation headers, while the receive call sends no extra headers.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillExecuteRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.request.FulfillReceiveRequest;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import textutils.StringUtils2;

public class FulFillModel extends BaseModel {

    /**
     * Shows loading state nowhere itself; the caller is expected to do that. componentTag is
     * passed through unchanged so the listener can match the reply to its request.
     */
    public void executeFulFillETransfer(int componentTag, String userNmae, String password, FulfillExecuteRequest request, FulFillExecuteETransferListener fulFillExecuteETransferListener, boolean isSimulation) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<ExecuteFulfillETransferResult>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj customObj) {
                fulFillExecuteETransferListener.onExecuteEtransferFailed(componentTag, errorMessage, customObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ExecuteFulfillETransferResult>> call, Response<ResponseObjectResult<ExecuteFulfillETransferResult>> response) {
                // A reply counts as success only if the response, its body and the body's result
                // are all non-null. Anything else becomes a failure with an empty message and a
                // null ErrorObj. On success the whole body goes to the listener, not just its
                // result.
                if(response != null && response.body() != null && response.body().getResult() != null)
                    fulFillExecuteETransferListener.onExecuteEtransferSuccess(componentTag, response.body());
                else
                    fulFillExecuteETransferListener.onExecuteEtransferFailed(componentTag, "", null);


            }
        };
        // Starts empty, so a simulation or an empty password sends only the simulation header.
        Map<String, String> extraHeaders = new HashMap<>();
        // Credential headers are built only for a real run with a non-empty password. The
        // encrypted password is trimmed before use. In that case the fresh map is replaced by the
        // one getExtraHeaders returns.
        if (!isSimulation && StringUtils2.isNotEmpty(password)) {
            extraHeaders = MobileCredentialsUtils.getExtraHeaders(userNmae, FetchSecretTask.encryptPasswordInteractionID(password).trim());
        }

        // Always added after the credential headers, as the text "true" or "false".
        extraHeaders.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));
        // The service arrives through a callback, so the request is queued only after the service
        // exists. A copy of the header map is passed, and the boolean argument is false for both
        // calls in this file.
        NetworkService.getInstance().<CeleroConstants.ETransferFulfillIncomingInterface>createCustomServiceWithCallback(new HashMap<>(extraHeaders),
                    false, CeleroConstants.ETransferFulfillIncomingInterface.class, (etransferService) -> {
                        executeTask(componentTag, etransferService.executeETransfer(request), bmi);
                    }
            );

    }

    public void receiveEtranfer(int componentTag, FulfillReceiveRequest request, FulFillDetailsETransferListener fulFillDetailsETransferListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<ReceiveFulfillDetailsResult>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj customObj) {
                fulFillDetailsETransferListener.onReceiveEtransferFailed(componentTag, errorMessage, customObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ReceiveFulfillDetailsResult>> call, Response<ResponseObjectResult<ReceiveFulfillDetailsResult>> response) {
               // Same null checks as the execute call, but here only getResult() is forwarded, not
               // the whole body.
               if(response != null && response.body() != null && response.body().getResult() != null)
                    fulFillDetailsETransferListener.onReceiveEtransferSuccess(componentTag, response.body().getResult());
                else
                    fulFillDetailsETransferListener.onReceiveEtransferFailed(componentTag, "", null);
            }
        };
        // null here means no extra headers, so no credentials and no simulation flag are sent.
        NetworkService.getInstance().<CeleroConstants.ETransferFulfillIncomingInterface>createCustomServiceWithCallback(null, false, CeleroConstants.ETransferFulfillIncomingInterface.class, (etransferIncomingService) -> {
            executeTask(componentTag, etransferIncomingService.receiveTransfer(request), bmi);
        });
    }

    /**
     * Callback contract for the details lookup; the presenter implements it.
     */
    interface FulFillDetailsETransferListener {
        void onReceiveEtransferSuccess(int componentTag, ReceiveFulfillDetailsResult details);

        void onReceiveEtransferFailed(int componentTag, String errorMessage, ErrorObj customObj);

    }

    /**
     * Callback contract for the execute call; the success method receives the full response
     * wrapper.
     */
    interface FulFillExecuteETransferListener {
        void onExecuteEtransferSuccess(int componentTag, ResponseObjectResult<ExecuteFulfillETransferResult> details);

        void onExecuteEtransferFailed(int componentTag, String errorMessage, ErrorObj customObj);

    }


}

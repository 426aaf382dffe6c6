/*
 * Sends an edited e-transfer request to the ETransfersInterface service and reports the outcome to
 * the one listener fixed at construction. editRequest builds a callback, adds a simulation header,
 * and starts the call inside the NetworkService callback. Success and failure both come back
 * through that listener.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersRequestStep1;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ETransferEditRequestModel extends BaseModel {
    private final ETransferEditRequestListener eTransferEditRequestListener;


    public ETransferEditRequestModel(ETransferEditRequestListener eTransferEditRequestListener) {
        this.eTransferEditRequestListener = eTransferEditRequestListener;
    }

    /**
     * isSimulation is sent as the text true or false in the ITSAPP-ISSIMULATION header. With
     * either value, the same input goes to the same endpoint; only that header differs.
     */
    public void editRequest(ETransferEditRequestInput input, boolean isSimulation) {
        BaseModelInterface<ResponseObjectResult<ETransfersResponse>> baseModelInterface =
                new BaseModelInterface<ResponseObjectResult<ETransfersResponse>>(){

                    @Override
                    public void onTaskFailed(String errorCodes, ErrorObj errorObj) {
                        eTransferEditRequestListener.onETransferEditRequestFailed(errorCodes, errorObj);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseObjectResult<ETransfersResponse>> call,
                                              Response<ResponseObjectResult<ETransfersResponse>> response) {
                        // The whole wrapper returned by body() is handed over without checking it
                        // or its result, so the listener receives whatever the body holds.
                        eTransferEditRequestListener.onETransferEditRequestSuccess(response.body());
                    }
                };

        Map<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-ISSIMULATION", String.valueOf(isSimulation));

        NetworkService.getInstance().createCustomServiceWithCallback(new HashMap<>(headers), false,
                CeleroConstants.ETransfersInterface.class,
                eTransfersInterface -> {
                    Call<ResponseObjectResult<ETransfersResponse>> call = eTransfersInterface.editRequest(input);
                    // The task is tagged with the hash code of the ETransfersRequestStep1 class,
                    // not a tag passed in, so every edit call shares that one tag.
                    executeTask(ETransfersRequestStep1.class.hashCode(), call, baseModelInterface);
                });
    }

    public interface ETransferEditRequestListener {
        void onETransferEditRequestSuccess(ResponseObjectResult<ETransfersResponse> response);

        void onETransferEditRequestFailed(String error, ErrorObj errorObj);
    }
}

/*
 * Sends a transfer to another bank. Unlike the other models here, it is itself the
 * BaseModelInterface handler for the call. sendOtherBankTransfer passes this model to executeTask,
 * and the onTaskSuccess and onTaskFailed overrides forward the result straight to the listener set
 * in the constructor.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class OtherBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    public final OtherBankTransferListener otherBankTransferListener;

    public OtherBankTransferModel(OtherBankTransferListener otherBankTransferListener) {
        this.otherBankTransferListener = otherBankTransferListener;
    }

    public final void sendOtherBankTransfer(HashMap<String, String> headers, OtherBankTransferInput input) {
        // The whole input object goes to the request constructor, which picks out the transfer
        // fields itself.
        RequestOtherBankTransfer request = new RequestOtherBankTransfer(input);
        // Headers supplied by the caller are merged with the input's custom extra headers.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // The model passes itself as the result handler, so no separate callback object is
        // created.
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.transferOtherBank(request), this));
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        otherBankTransferListener.onOtherBankTransferFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        otherBankTransferListener.onOtherBankTransferSuccess(response);
    }

    /**
     * These two methods are how the outcome of a transfer leaves this model.
     */
    public interface OtherBankTransferListener {

        void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> resultResponse);

        void onOtherBankTransferFailed(String message, ErrorObj errorObj);

    }

}

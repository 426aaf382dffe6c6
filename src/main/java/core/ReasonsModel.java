/*
 * Fetches cancellation reasons and sends a chosen reason to the forget-data workflow, each through
 * its own callback built around this model. Each constructor sets one of the two listener fields
 * and leaves the other null, so an instance is made for one of the two operations.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ReasonsModel extends BaseModel {

    public GetReasonsListener reasonsListener;
    public SendToWorkflowListener sendToWorkflowListener;

    public ReasonsModel(GetReasonsListener reasonsListener) {
        this.reasonsListener = reasonsListener;
    }

    public ReasonsModel(SendToWorkflowListener sendToWorkflowListener) {
        this.sendToWorkflowListener = sendToWorkflowListener;
    }

    public interface GetReasonsListener {
        void onGetReasonsSuccess(Response<ResponseReasons> response);

        void onGetReasonsFailed(String responseMessage, ErrorObj error);
    }

    public interface SendToWorkflowListener {
        void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response);

        void onSendToWorkflowFailed(String responseMessage, ErrorObj error);
    }


    /**
     * The callback is built first so the service lambda can hand it to executeTask.
     */
    public final void requestReasons(BaseInput input) {
        BaseModelInterface<ResponseReasons> taskListener = new ReasonsCallback(this);


        // The reasons request has no parameters beyond the extended properties.
        final RequestEmpty requestBody = new RequestEmpty(input.getExtendedProperties());

        // Passes null headers and does not merge the input's custom extra headers, unlike the
        // other requests in these models.
        NetworkService.getInstance().createWithCallback(null, false, service -> {
            Call<ResponseReasons> call = service.fetchCancellationReasons(requestBody);
            executeTask(input.getComponentTag(), call, taskListener);
        });


    }


    public final void requestSendToWorkflow(HashMap requestHeadersAddons, SendToWorkflowInput input) {
        BaseModelInterface<ResponseGenericTransfer> taskListener = new SendToWorkflowCallback(this);


        // The customer id is read from the SessionInformation singleton when this method is
        // called, not taken from the input.
        RequestSendToWorkflow requestBody = new RequestSendToWorkflow(input.getExtendedProperties(), input.getReason(), SessionInformation.getSingleton().getCustomerId());

        // Caller headers are passed as given, without merging in the input's custom extra headers.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseGenericTransfer> call = service.sendForgetDataToWorkflow(requestBody);
            executeTask(input.getComponentTag(), call, taskListener);
        });


    }

}

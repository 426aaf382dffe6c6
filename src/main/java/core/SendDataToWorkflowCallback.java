/*
 * Relays the outcome of sending data to a workflow to the sendDataToWorkflowListener held by an
 * ExportDataModel, mapping the generic failure and success callbacks onto its workflow methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import retrofit2.Call;
import retrofit2.Response;

public final class SendDataToWorkflowCallback implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {
    public final ExportDataModel model;

    public SendDataToWorkflowCallback(ExportDataModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.sendDataToWorkflowListener.onSendDataToWorkflowFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        // The full ResponseGenericTransfer Response is handed over unchanged; the Call argument is
        // not used.
        model.sendDataToWorkflowListener.onSendDataToWorkflowSuccess(response);
    }
}

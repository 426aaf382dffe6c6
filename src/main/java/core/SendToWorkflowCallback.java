/*
 * Relays ReasonsModel's send-to-workflow result to its sendToWorkflowListener. It passes the
 * transfer response on success, and the method type with the ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

public final class SendToWorkflowCallback implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

	public final ReasonsModel model;

	public SendToWorkflowCallback(ReasonsModel model) {
		 this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseGenericTransfer> call, retrofit2.Response<ResponseGenericTransfer> response) {
		// The response reaches the listener as is, with no check of status or body done here.
		model.sendToWorkflowListener.onSendToWorkflowSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.sendToWorkflowListener.onSendToWorkflowFailed(methodType, errorObj);
	}
}

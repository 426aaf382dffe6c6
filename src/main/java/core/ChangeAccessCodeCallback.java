/*
 * Connects AccessCodeModel's access-code change request to its listener, with no check of status
 * or body.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;

/**
 * Relays the access-code change result to the model's listener; success goes to
 * onChangeAccessResult and failure to onChangeAccessFailed.
 */
public final class ChangeAccessCodeCallback implements BaseModel.BaseModelInterface<ResponseChangeAccessCode> {

	public final AccessCodeModel model;

	public ChangeAccessCodeCallback(AccessCodeModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseChangeAccessCode> call, retrofit2.Response<ResponseChangeAccessCode> response) {
		// The listener gets the Response unchanged, and its body may be null.
		model.listener.onChangeAccessResult(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		// Method type and ErrorObj are passed on in the order received.
		model.listener.onChangeAccessFailed(methodType, errorObj);
	}
}

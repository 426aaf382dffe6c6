/*
 * Sends a same-bank transfer and delivers the outcome to one listener, with the model itself
 * acting as the result callback. The request is built from the whole input, and the caller's
 * header map is merged with the input's custom headers. The Retrofit call is then created and run
 * once NetworkService supplies an api.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SameBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

	/**
	 * Final and set once in the constructor, so every transfer run by this model reports to the
	 * same listener.
	 */
	public final SameBankTransferListener listener;

	public interface SameBankTransferListener {
		public void onSameBankTransferSuccess(Response<ResponseGenericTransfer> response);

		public void onSameBankTransferFailed(String message, ErrorObj errorObj);
	}

	public SameBankTransferModel(SameBankTransferListener listener) {
		this.listener = listener;
	}

	public void executeSameBankTransfer(final HashMap<String, String> extraHeadersMap, final SameBankTransferInput input) {

		final RequestSameBankTransfer requestNewTransference = new RequestSameBankTransfer(input);
		// Unlike the open banking and payment entity models, a caller-supplied header map is
		// merged with the input's own headers.
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(extraHeadersMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, false, api -> {

			Call<ResponseGenericTransfer> task = api.transferSameBank(requestNewTransference);
			executeTask(input.getComponentTag(), task, SameBankTransferModel.this);
		});
	}

	@Override
	public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
		listener.onSameBankTransferSuccess(response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		listener.onSameBankTransferFailed(message, errorObj);
	}
}

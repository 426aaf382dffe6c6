/*
 * Creates a term deposit and reports the outcome to one listener, with the model itself serving as
 * the result callback. The request is built from the whole input, and the caller's header map is
 * merged with the input's custom headers. The Retrofit call is made and run under the input's
 * component tag once NetworkService supplies an api.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class TermDepositModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseNewTermDeposit> {

	public interface CreateSavingListener {
		public void onCreateSavingSuccess(Response<ResponseNewTermDeposit> response);

		public void onCreateSavingFailed(String message, ErrorObj errorObj);
	}

	/**
	 * Final and set once, so every creation on this model reports to the same listener.
	 */
	public final CreateSavingListener listener;

	public TermDepositModel(CreateSavingListener listener) {
		this.listener = listener;
	}

	public void createTermDeposit(final HashMap<String, String> extraHeadersMap, NewTermDepositInput input) {

		final RequestNewTermDeposit requestNewTransference = new RequestNewTermDeposit(input);
		HashMap<String, String> joinedExtraHeadersMap = BaseModel.mergeMaps(extraHeadersMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(joinedExtraHeadersMap, false, api -> {

			Call<ResponseNewTermDeposit> task = api.createTermDeposit(requestNewTransference);
			executeTask(input.getComponentTag(), task, TermDepositModel.this);
		});
	}

	@Override
	public void onTaskSuccess(Call<ResponseNewTermDeposit> call, Response<ResponseNewTermDeposit> response) {
		// Both paths pass the result through unchanged, leaving body checks to the listener.
		listener.onCreateSavingSuccess(response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		listener.onCreateSavingFailed(message, errorObj);
	}
}

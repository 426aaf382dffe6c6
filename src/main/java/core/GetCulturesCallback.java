package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result of the cultures request to the callback held by the model; the
 * model's callback field is read at delivery time, not captured here.
 */
public final class GetCulturesCallback implements BaseModel.BaseModelInterface<ResponseCultures> {

	public final CulturesModel model;

	public GetCulturesCallback(CulturesModel model) {
		this.model = model;
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.callback.onGetCulturesFailed(message, errorObj);
	}

	@Override
	public void onTaskSuccess(Call<ResponseCultures> call, Response<ResponseCultures> response) {
		// The whole Response is passed on, so the receiver must check the body and HTTP status
		// itself.
		model.callback.onGetCulturesSuccess(response);
	}
}

/*
 * Relays the result of a card payment options task to the owning CardsModel's
 * cardPaymentOptionsListener. On failure it passes the tag and error, and on success only the
 * Response, dropping the Call.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;

import retrofit2.Call;
import retrofit2.Response;

public final class CardPaymentOptionsCallback implements BaseModel.BaseModelInterface<ResponseCardPaymentOptions> {
	/**
	 * The listener is looked up on each result, so a null one throws NullPointerException.
	 */
	public final CardsModel owner;

	public CardPaymentOptionsCallback(CardsModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.cardPaymentOptionsListener.onCardPaymentOptionsFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponseCardPaymentOptions> call, Response<ResponseCardPaymentOptions> response) {
		owner.cardPaymentOptionsListener.onCardPaymentOptionsSuccess(response);
	}
}

/*
 * Sends the result of a debit cards request to the debitCardsListener of a DebitCardsModel: a
 * failure goes as a message plus error object, a success as the full response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Call;
import retrofit2.Response;

public final class DebitCardsCallback implements BaseModel.BaseModelInterface<ResponseGenericCards> {
	public final DebitCardsModel model;

	public DebitCardsCallback(final DebitCardsModel model) {
		this.model = model;
	}

	/**
	 * Arguments are forwarded unchanged.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.debitCardsListener.onGetDebitCardsFailed(message, errorObj);
	}

	/**
	 * The caller is not used; the Response is passed whole.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseGenericCards> caller, final Response<ResponseGenericCards> response) {
		model.debitCardsListener.onGetDebitCardsSuccess(response);
	}
}

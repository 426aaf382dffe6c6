/*
 * Relays the outcome of the card cancellation reasons request to the cancellationReasonsListener
 * of the owning CardsModel, with no checks or changes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;

import retrofit2.Call;
import retrofit2.Response;

public final class CardCancellationReasonsCallback implements BaseModel.BaseModelInterface<ResponseCardCancellationReasons> {

    public final CardsModel owner;

    public CardCancellationReasonsCallback(CardsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.cancellationReasonsListener.onCardCancellationReasonsFailed(errorCode, errorCallback);

    }

    @Override
    public void onTaskSuccess(Call<ResponseCardCancellationReasons> call, Response<ResponseCardCancellationReasons> response) {
        // The whole Response is forwarded, not its body, so the listener must handle a null body
        // itself.
        owner.cancellationReasonsListener.onCardCancellationReasonsSuccess(response);
    }
}

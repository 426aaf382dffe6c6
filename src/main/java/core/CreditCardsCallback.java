/*
 * Relays the outcome of the credit cards request to the creditCardsListener held by a CardsModel,
 * mapping the generic failure and success callbacks onto its card methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Call;
import retrofit2.Response;

public final class CreditCardsCallback implements BaseModel.BaseModelInterface<ResponseGenericCards> {

    public final CardsModel model;

    public CreditCardsCallback(CardsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.creditCardsListener.onCreditCardsFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
        // The full Response is handed over unchanged; the Call argument is not used.
        model.creditCardsListener.onCreditCardsSuccess(response);
    }
}

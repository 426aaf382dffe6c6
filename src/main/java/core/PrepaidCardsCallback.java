/*
 * Sends the prepaid cards request outcome to the owning PrepaidCardsModel's listener; failures
 * pass through unchanged and success delivers the whole Retrofit response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Call;
import retrofit2.Response;

public final class PrepaidCardsCallback implements BaseModel.BaseModelInterface<ResponseGenericCards> {

    public final PrepaidCardsModel owner;

    public PrepaidCardsCallback(PrepaidCardsModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetPrepaidCardsFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
        // No body check happens, so the listener receives the response even when its body is null.
        owner.listener.onGetPrepaidCardsSuccess(response);
    }
}

/*
 * Relays an exchanges result to the exchangesListener of its ExchangesModel. Success carries the
 * full Retrofit response, and failure carries the message and error unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import retrofit2.Call;
import retrofit2.Response;

public final class ExchangesCallback implements BaseModel.BaseModelInterface<ResponseExchanges> {
    public final ExchangesModel owner;

    public ExchangesCallback(ExchangesModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The owner's listener is read at completion, so it must be set on the model before the task
     * finishes.
     */
    @Override
    public void onTaskSuccess(Call<ResponseExchanges> call, Response<ResponseExchanges> response) {
        this.owner.exchangesListener.onGetExchangesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.exchangesListener.onGetExchangesFailed(message, error);
    }
}

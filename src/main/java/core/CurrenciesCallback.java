/*
 * Passes a currencies result to its CurrenciesModel's callback field: the full Retrofit response
 * on success, and the message and error unchanged on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import retrofit2.Call;
import retrofit2.Response;

public final class CurrenciesCallback implements BaseModel.BaseModelInterface<ResponseCurrencies> {
    public final CurrenciesModel owner;

    public CurrenciesCallback(CurrenciesModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * owner.callback is read when the task completes, so it must be non-null by then.
     */
    @Override
    public void onTaskSuccess(Call<ResponseCurrencies> call, Response<ResponseCurrencies> response) {
        this.owner.callback.onGetCurrenciesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.callback.onGetCurrenciesFailed(message, error);
    }
}

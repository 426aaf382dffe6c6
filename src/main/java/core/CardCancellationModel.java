/*
 * Sends a card cancellation request and passes the outcome to a callback supplied by the caller.
 * The model is its own task listener. cancelCard builds the request from the input's card number,
 * reason and extended properties, and merges the session headers with the input's extra headers.
 * Inside the NetworkService callback it issues api.cancelCard and hands the call to executeTask
 * with this model as listener, so onTaskSuccess and onTaskFailed forward straight to the callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.cardCancellation.CardCancellationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cardCancellation.RequestCardCancellation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CardCancellationModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * Set once at construction and used by both result methods without a null check.
     */
    public final CardCancellationCallback callback;

    public CardCancellationModel(CardCancellationCallback callback) {
        this.callback = callback;
    }

    /**
     * sessionHeaders is a raw HashMap and goes into mergeMaps as the first map; the false passed
     * to createWithCallback is the argument CultureSettingsModel exposes as shouldUseCookie.
     */
    public void cancelCard(HashMap sessionHeaders, CardCancellationInput input) {
        RequestCardCancellation request = new RequestCardCancellation(input.getCardNumber(), input.getReason(),
                input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(sessionHeaders,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseGeneric> call = api.cancelCard(request);
                    // Passing the model as listener routes the result back through the two
                    // overrides below.
                    executeTask(input.getComponentTag(), call, CardCancellationModel.this);
                });
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        callback.onCardCancellationFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> data) {
        // The Retrofit response is handed over unchanged; its status and body are not inspected
        // here.
        callback.onCardCancellationSuccess(data);
    }

    public interface CardCancellationCallback {
        void onCardCancellationSuccess(Response<ResponseGeneric> response);

        void onCardCancellationFailed(String errorMessage, ErrorObj errorObj);
    }
}

/*
 * Fetches prepaid cards with an empty request that carries only extended properties, and hands the
 * call to executeTask with a PrepaidCardsCallback kept in a public field. Unlike the other models
 * here, it passes true as the second argument to createWithCallback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Call;

public final class PrepaidCardsModel extends BaseModel {

    public final PrepaidCardsListener listener;
    /**
     * This field is replaced on every getPrepaidCards call. The lambda reads it when it runs, not
     * when the request was built, so it uses whichever callback was stored last.
     */
    public PrepaidCardsCallback callback;

    public PrepaidCardsModel(PrepaidCardsListener listener) {
        this.listener = listener;
    }

    /**
     * The listener stays final while the callback is rebuilt per call. The component tag is read
     * from the input inside the lambda.
     */
    public void getPrepaidCards(BaseInput baseInput) {
        callback = new PrepaidCardsCallback(this);

        final RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, true, baseService -> {
            Call<ResponseGenericCards> mCall = baseService.fetchPrepaidCards(request);
            executeTask(baseInput.getComponentTag(), mCall, callback);
        });
    }

    public interface PrepaidCardsListener {
        void onGetPrepaidCardsSuccess(retrofit2.Response<ResponseGenericCards> response);

        void onGetPrepaidCardsFailed(String errorMessage, ErrorObj error);
    }
}

/*
 * Requests a new credit limit for a card and relays the result to one listener. changeCreditLimit
 * builds the request and merges the caller's headers with the input's extra headers. Once
 * NetworkService supplies an api interface, it passes the call to executeTask with the model
 * itself as callback. onTaskSuccess and onTaskFailed just forward to the listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ChangeCreditLimitModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeCreditLimit> {
    public final ChangeCreditLimitListener listener;

    public ChangeCreditLimitModel(ChangeCreditLimitListener listener) {
        this.listener = listener;
    }

    public final void changeCreditLimit(HashMap<String, String> headers, ChangeCreditCardLimitInput changeCreditCardLimitInput)
    {
        // Both the requested limit and the current limit from the input go into the request, along
        // with the card number, currency and extended properties.
        RequestChangeCreditLimit requestChangeCreditLimit = new RequestChangeCreditLimit(changeCreditCardLimitInput.getCardNumber(),
                changeCreditCardLimitInput.getLimit(), changeCreditCardLimitInput.getOldLimit(), changeCreditCardLimitInput.getCurrency(), changeCreditCardLimitInput.getExtendedProperties());

        headers = BaseModel.mergeMaps(headers, changeCreditCardLimitInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseChangeCreditLimit> call = apiInterface.changeCardCreditLimit(requestChangeCreditLimit);
            // The model implements BaseModelInterface for ResponseChangeCreditLimit, which is why
            // this can be given as the callback for this call type.
            executeTask(changeCreditCardLimitInput.getComponentTag(), call, this);
        });
    }

    //Callbacks
    @Override
    public final void onTaskFailed(String code, ErrorObj errObj) {
        this.listener.onChangeCreditLimitFailed(code, errObj);
    }

    /**
     * The full Retrofit Response is forwarded rather than its body, so the listener decides how to
     * read it.
     */
    @Override
    public final void onTaskSuccess(Call<ResponseChangeCreditLimit> call, Response<ResponseChangeCreditLimit> response) {
        this.listener.onChangeCreditLimitSuccess(response);
    }

    //interfaces
    public interface ChangeCreditLimitListener {
        void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> response);
        void onChangeCreditLimitFailed(String code, ErrorObj errObj);
    }
}

/*
 * Sends a change of payment options for a card and forwards the server's answer to one listener.
 * The model is its own task callback. changeCardPaymentOptions builds the request and merges the
 * headers, and once NetworkService yields an api interface it passes this to executeTask.
 * onTaskSuccess and onTaskFailed each relay to the matching listener method.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.changeCardPaymentOptions.RequestChangeCardPaymentOptions;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ChangeCardPaymentOptionsModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeCardPaymentOptions> {
    public final ChangeCardPaymentOptionsListener listener;

    public ChangeCardPaymentOptionsModel(ChangeCardPaymentOptionsListener listener) {

        this.listener = listener;
    }

    public final void changeCardPaymentOptions(HashMap<String, String> headers, final ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput)
    {
        // Schedule stays null when the input has no schedule input, and that null goes into the
        // request as is; otherwise a Schedule is built from the input's schedule.
        Schedule schedule = null;
        if (changeCardPaymentOptionsInput.getScheduleInput() != null) {
            schedule = new Schedule(changeCardPaymentOptionsInput.getScheduleInput());
        }
        RequestChangeCardPaymentOptions requestChangeCardPaymentOptions = new RequestChangeCardPaymentOptions(changeCardPaymentOptionsInput.getNumber(), changeCardPaymentOptionsInput.getCurrency(), changeCardPaymentOptionsInput.getOption(), changeCardPaymentOptionsInput.getExtendedProperties(), schedule);

        // The caller's headers are merged with the input's custom extra headers, and the parameter
        // is reassigned to the merged map that goes to createWithCallback.
        headers = BaseModel.mergeMaps(headers, changeCardPaymentOptionsInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseChangeCardPaymentOptions> call = apiInterface.changeCardPaymentOptions(requestChangeCardPaymentOptions);
            // Passing this makes the model itself the BaseModelInterface callback for the call.
            executeTask(changeCardPaymentOptionsInput.getComponentTag(), call, this);
        });
    }

    //Callbacks
    @Override
    public final void onTaskFailed(String code, ErrorObj errObj) {
        this.listener.onChangeCardPaymentOptionsFailed(code, errObj);
    }

    /**
     * The whole Retrofit Response, not just its body, is forwarded, so the listener can also read
     * the status code and headers.
     */
    @Override
    public final void onTaskSuccess(Call<ResponseChangeCardPaymentOptions> call, Response<ResponseChangeCardPaymentOptions> response) {
        this.listener.onChangeCardPaymentOptionsSuccess(response);
    }

    //interfaces
    public interface ChangeCardPaymentOptionsListener {
        void onChangeCardPaymentOptionsSuccess(Response<ResponseChangeCardPaymentOptions> response);
        void onChangeCardPaymentOptionsFailed(String code, ErrorObj errObj);
    }
}

/*
 * Fetches the customer image as a ResponseBase64 and relays the outcome to one listener.
 * getCustomerImage builds a request from the input's extended properties, merges the input's
 * headers, and once NetworkService supplies a client, runs fetchCustomerImage through executeTask
 * with this model as the callback. The onTaskSuccess and onTaskFailed overrides forward the
 * response or the error to the listener fixed at construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerImageModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseBase64> {

    public final CustomerImageListener listener;

    public CustomerImageModel(CustomerImageListener customerImageListener) {
        this.listener = customerImageListener;
    }


    public void getCustomerImage(BaseInput customerImageInput) {
        // The second constructor argument is always null; the input is a plain BaseInput with no
        // field that would fill it.
        RequestWithCustomerNumber requestWithCustomerNumber = new RequestWithCustomerNumber(customerImageInput.getExtendedProperties(),
                null
        );
        HashMap<String, String> customExtraHeaders = mergeMaps(null, customerImageInput.getCustomExtraHeaders());

        // Passes false as the second createWithCallback argument.
        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {

            Call<ResponseBase64> customerImage = retrofit.fetchCustomerImage(requestWithCustomerNumber);

            executeTask(customerImageInput.getComponentTag(), customerImage, this);
        });
    }

    @Override
    public void onTaskFailed(String errMess, ErrorObj errorObj) {
        listener.onCustomerImageFailed(errMess, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        // The whole retrofit Response is passed on, so checking the status and body is left to the
        // listener.
        listener.onCustomerImageSuccess(response);
    }

    public interface CustomerImageListener {

        void onCustomerImageSuccess(Response<ResponseBase64> customerImageResponse);

        void onCustomerImageFailed(String description, ErrorObj errorObj);

    }
}

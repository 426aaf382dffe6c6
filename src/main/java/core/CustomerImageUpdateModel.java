/*
 * Sends a new customer image, given as a Base64 string in the input, and reports the generic
 * response to one listener. updateCustomerImage wraps the image and the input's extended
 * properties into a request and merges the input's headers. Once NetworkService supplies a client,
 * it calls insertCustomerImage through executeTask with this model as the callback, and the two
 * overrides forward success or failure to the listener fixed at construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerImageUpdateModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final UpdateCustomerImageListener listener;

    public CustomerImageUpdateModel(UpdateCustomerImageListener listener) {
        this.listener = listener;
    }

    public void updateCustomerImage(UpdateCustomerImageInput updateCustomerImageInput) {
        // The middle argument is always null; only the extended properties and the image string
        // come from the input.
        RequestUpdateCustomerImage requestUpdateImage = new RequestUpdateCustomerImage(
                updateCustomerImageInput.getExtendedProperties(),
                null,
                updateCustomerImageInput.getImageBase64()
        );
        HashMap<String, String> customExtraHeaders = mergeMaps(null, updateCustomerImageInput.getCustomExtraHeaders());

        // Passes false as the second createWithCallback argument.
        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            Call<ResponseGeneric> updateCustomerImageResponse = retrofit.insertCustomerImage(requestUpdateImage);

            executeTask(updateCustomerImageInput.getComponentTag(), updateCustomerImageResponse, this);
        });
    }

    @Override
    public void onTaskFailed(String errMess, ErrorObj errorObj) {
        listener.onUpdateCustomerImageFailed(errMess, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Forwards the whole retrofit Response, leaving any status or body checks to the listener.
        listener.onUpdateCustomerImageSuccess(response);

    }

    public interface UpdateCustomerImageListener {

        void onUpdateCustomerImageSuccess(Response<ResponseGeneric> responseGenericX);

        void onUpdateCustomerImageFailed(String description, ErrorObj errorObj);

    }
}

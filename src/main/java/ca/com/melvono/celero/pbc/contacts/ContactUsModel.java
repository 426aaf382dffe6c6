/*
 * Sends a contact request over the network and reports the outcome to a ContactUsListener.
 * contactUs wraps the listener in a BaseModelInterface and obtains a service for
 * CeleroConstants.ContactUsInterface from NetworkService. In that service callback it builds the
 * call and hands it to executeTask with the caller's tag.
 */
package ca.com.melvono.celero.pbc.contacts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class ContactUsModel extends BaseModel {

    public void contactUs(Integer tag, ContactUsRequest request, final ContactUsListener validateContactListener) {

        // Adapts BaseModel callbacks to the listener: a failure passes its message and error
        // through, and a success passes the parsed response body.
        BaseModel.BaseModelInterface bmi = new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                validateContactListener.onContactUsFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                ResponseObjectResultDefault responseBase = response.body();
                validateContactListener.onContactUsSuccess(responseBase);
            }
        };
        // The call is built and run inside this callback, so nothing is sent until the service has
        // been handed over.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.ContactUsInterface.class, iInterface -> {
            Call<ResponseObjectResultDefault> call = iInterface.contactUs(request);
            executeTask(tag, call, bmi);
        });


    }

    public interface ContactUsListener {
        void onContactUsSuccess(ResponseObjectResultDefault response_object_result);

        void onContactUsFailed(String errorMessage, ErrorObj errorObj);
    }


    public enum ContactMethodEnum {
        PHONE(0),
        EMAIL(1);

        private int type;

        ContactMethodEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Enum constants are single shared instances, so setType changes the value for every user
         * of that constant.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}

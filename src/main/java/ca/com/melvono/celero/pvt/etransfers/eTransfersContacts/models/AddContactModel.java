/*
 * Sends a create or update request for an e-Transfer contact and reports the outcome to an
 * AddContactModelListener. addETransferContact builds one callback, then asks NetworkService for
 * an ETransfersContactInterface service with the given headers. Inside that service callback it
 * issues either the edit or the add call through BaseModel.executeTask under the caller's
 * componentTag. On success the listener gets the response body; on failure it gets the message and
 * ErrorObj unchanged.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AddContactModel extends BaseModel {

    /**
     * Final and supplied at construction, so every request from this model reports to the same
     * listener.
     */
    private final AddContactModelListener addContactModelListener;

    public interface AddContactModelListener {
        void onAddETransferContactSuccess(ResponseObjectResultCredentials result);
        void onAddETransferContactFailed(String message, ErrorObj errorObj);
    }

    public AddContactModel(AddContactModelListener addContactModelListener) {
        this.addContactModelListener = addContactModelListener;
    }

    /**
     * The edit flag alone chooses the endpoint: true calls editETransfersContact and false calls
     * addETransfersContact, both with the same request object and callback.
     */
    public void addETransferContact(Integer componentTag, HashMap<String, String> headers, AddContactRequest request, boolean edit) {

        BaseModelInterface<ResponseObjectResultCredentials> apiCallback = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {

                addContactModelListener.onAddETransferContactSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                addContactModelListener.onAddETransferContactFailed(message, errorObj);
            }
        };

        if(edit){
            // The Retrofit call is created and executed inside the service callback, once
            // NetworkService supplies the api instance.
            NetworkService.getInstance().createCustomServiceWithCallback(headers, false,
                    CeleroConstants.ETransfersContactInterface.class, api -> {
                        Call<ResponseObjectResultCredentials> responseCall = api.editETransfersContact(request);
                        executeTask(componentTag, responseCall, apiCallback);
                    });
        } else {
            NetworkService.getInstance().createCustomServiceWithCallback(headers, false,
                    CeleroConstants.ETransfersContactInterface.class, api -> {
                        Call<ResponseObjectResultCredentials> responseCall = api.addETransfersContact(request);
                        executeTask(componentTag, responseCall, apiCallback);
                    });
        }



    }

}

/*
 * Deletes one e-Transfer contact by id and reports the outcome to a DeleteContactModelListener.
 * deleteETransferContact wraps the listener in a BaseModelInterface callback and obtains the
 * ETransfersContactInterface service from NetworkService with the supplied headers. Inside that
 * service callback it creates the delete call and runs it through executeTask under the caller's
 * componentTag.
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

public class DeleteContactModel extends BaseModel {

    /**
     * Final and set once, so every delete from this model reports to the same listener.
     */
    private final DeleteContactModelListener deleteContactModelListener;

    public interface DeleteContactModelListener {
        void onDeleteETransferContactSuccess(ResponseObjectResultCredentials response);
        void onDeleteETransferContactFailed(String message, ErrorObj errorObj);
    }

    public DeleteContactModel(DeleteContactModelListener deleteContactModelListener) {
        this.deleteContactModelListener = deleteContactModelListener;
    }

    /**
     * contactId is passed straight to deleteETransfersContact; the listener then receives either
     * the response body or the failure message with its ErrorObj.
     */
    public void deleteETransferContact(Integer componentTag, HashMap<String, String> headers, String contactId) {

        BaseModelInterface<ResponseObjectResultCredentials> apiCallback = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {

                deleteContactModelListener.onDeleteETransferContactSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                deleteContactModelListener.onDeleteETransferContactFailed(message, errorObj);
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(headers, false,
                CeleroConstants.ETransfersContactInterface.class, api -> {
                    Call<ResponseObjectResultCredentials> responseCall = api.deleteETransfersContact(contactId);
                    executeTask(componentTag, responseCall, apiCallback);
                });
    }

}

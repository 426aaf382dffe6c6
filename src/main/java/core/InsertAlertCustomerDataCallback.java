/*
 * Relays the result of inserting alert customer data to the insertListener of its
 * AlertCustomerDataModel. Success passes the full Retrofit response, and failure passes the
 * message and error as received.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class InsertAlertCustomerDataCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final AlertCustomerDataModel owner;

    public InsertAlertCustomerDataCallback(AlertCustomerDataModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * insertListener is dereferenced when the task ends, so the owner must have it set by then.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        this.owner.insertListener.onInsertAlertCustomerDataSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.insertListener.onInsertAlertCustomerDataFailed(message, error);
    }
}

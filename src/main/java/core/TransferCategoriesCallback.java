/*
 * Relays the outcome of the transfer categories request, typed as a generic parameter response, to
 * TransferParametersModel's transferCategoriesListener without checks or changes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import retrofit2.Call;
import retrofit2.Response;

public final class TransferCategoriesCallback implements BaseModel.BaseModelInterface<ResponseGenericParameter> {

    public final TransferParametersModel owner;

    public TransferCategoriesCallback(TransferParametersModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.transferCategoriesListener.onGetTransferCategoriesFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {

        // The raw Response goes through as received, so the listener must handle a null body
        // itself.
        owner.transferCategoriesListener.onGetTransferCategoriesSuccess(response);
    }
}

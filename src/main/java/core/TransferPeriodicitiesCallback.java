/*
 * Relays the outcome of the transfer periodicities request to the transferPeriodicitiesListener
 * held by a TransferParametersModel, mapping the generic failure and success callbacks onto its
 * periodicity methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import retrofit2.Call;
import retrofit2.Response;

public final class TransferPeriodicitiesCallback implements BaseModel.BaseModelInterface<ResponseGenericParameter> {

    public final TransferParametersModel model;

    public TransferPeriodicitiesCallback(TransferParametersModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.transferPeriodicitiesListener.onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {
        // The full ResponseGenericParameter Response is handed over unchanged; the Call argument
        // is not used.
        model.transferPeriodicitiesListener.onGetTransferPeriodicitiesSuccess(response);
    }
}

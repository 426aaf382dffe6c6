/*
 * Hands the outcome of the get bank request to the owning BankModel's bankListener, forwarding
 * error details and the full Response without checks.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;

import retrofit2.Call;
import retrofit2.Response;

public final class GetBankCallback implements BaseModel.BaseModelInterface<ResponseGetBank> {

    public final BankModel owner;

    public GetBankCallback(BankModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.bankListener.onGetBankFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetBank> call, Response<ResponseGetBank> response) {
        // A null body is not caught here and arrives inside the Response.
        owner.bankListener.onGetBankSuccess(response);

    }
}

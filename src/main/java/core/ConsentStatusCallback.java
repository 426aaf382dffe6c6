/*
 * Forwards a consent status result to the consentStatusListener of its OpenBankingModel. On
 * success it passes the full Retrofit response, and on failure the message and error unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentStatusCallback implements BaseModel.BaseModelInterface<ResponseGetConsentStatus> {
    public final OpenBankingModel owner;

    public ConsentStatusCallback(OpenBankingModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * The listener field is read when the task ends, so it must be set on the owner by then or
     * this line throws.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGetConsentStatus> call, Response<ResponseGetConsentStatus> response) {
        this.owner.consentStatusListener.onGetConsentStatusSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.consentStatusListener.onGetConsentStatusFailed(message, error);
    }
}

/*
 * Forwards a customer interest rates result to the interestRatesListener of its
 * InterestRatesModel. The full Retrofit response goes on success, and the failure message and
 * error go on failure, both without change.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import retrofit2.Call;
import retrofit2.Response;

public final class InterestRatesCallback implements BaseModel.BaseModelInterface<ResponseCustomerInterestRates> {
    public final InterestRatesModel owner;

    public InterestRatesCallback(InterestRatesModel aOwner) {
        this.owner = aOwner;
    }

    /**
     * interestRatesListener is looked up when the task completes, so it must be assigned on the
     * owner before then.
     */
    @Override
    public void onTaskSuccess(Call<ResponseCustomerInterestRates> call, Response<ResponseCustomerInterestRates> response) {
        this.owner.interestRatesListener.onGetInterestRatesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        this.owner.interestRatesListener.onGetInterestRatesFailed(message, error);
    }
}

/*
 * Requests the customer's interest rates for one product and component. getInterestRates stores a
 * fresh callback in a field, builds the request from the input and merges the input's custom
 * headers. The fetch then runs through executeTask inside the NetworkService callback.
 * InterestRatesListener declares the success and failure results.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import java.util.HashMap;

import retrofit2.Response;

public final class InterestRatesModel extends BaseModel {

    public final InterestRatesListener interestRatesListener;
    /**
     * Reassigned with a new instance on every getInterestRates call. The lambda reads this field
     * when it runs, rather than capturing its value at the time of the call.
     */
    public InterestRatesCallback interestRatesCallback;

    public InterestRatesModel(InterestRatesListener interestRatesListener) {
        this.interestRatesListener = interestRatesListener;
    }

    public final void getInterestRates(InterestRatesInput input) {
        interestRatesCallback = new InterestRatesCallback(this);
        // The product and component from the input choose which rates are requested; the extended
        // properties are sent alongside them.
        RequestCustomerInterestRates request = new RequestCustomerInterestRates
                (
                        input.getExtendedProperties(),
                        input.getProduct(),
                        input.getComponent()
                );
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchCustomerInterestRates(request), interestRatesCallback));
    }

    /**
     * Success carries the retrofit Response of the rates call; failure carries a message and an
     * ErrorObj.
     */
    public interface InterestRatesListener {

        void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> resultResponse);

        void onGetInterestRatesFailed(String message, ErrorObj errorObj);
    }

}

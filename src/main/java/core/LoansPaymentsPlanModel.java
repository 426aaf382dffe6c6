/*
 * Fetches the payments plan for one loan account and reports it to the listener given at
 * construction. getLoansPaymentsPlan stores a new PaymentsPlanCallback in a field, then builds the
 * request body from the account number and merges the headers. When NetworkService supplies the
 * API object, it creates the call and runs it through executeTask with the callback read from that
 * field.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class LoansPaymentsPlanModel extends BaseModel {
    public final LoansPaymentsPlanListener listener;
    /**
     * Overwritten on every request. The lambda reads this field when it runs, not when the request
     * starts, so two quick calls can both use the newer callback. Both callbacks point to this
     * model and reach the same final listener.
     */
    public PaymentsPlanCallback paymentsPlanCallback;

    public LoansPaymentsPlanModel(LoansPaymentsPlanListener listener) {
        this.listener = listener;
    }

    public final void getLoansPaymentsPlan(final LoansPaymentsPlanInput input) {
        this.paymentsPlanCallback = new PaymentsPlanCallback(this);
        RequestLoansPaymentsPlan baseModel = new RequestLoansPaymentsPlan(input.getExtendedProperties(), input.getAccountNumber());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, true, api -> {
            Call<ResponsePaymentsPlan> call = api.fetchLoanPaymentPlan(baseModel);
            executeTask(input.getComponentTag(), call, paymentsPlanCallback);
        });
    }

    public interface LoansPaymentsPlanListener {
        void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> response);

        void onGetLoansPaymentsPlanFailed(String error, ErrorObj errorObj);
    }
}

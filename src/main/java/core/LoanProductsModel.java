/*
 * Loads the loan products available for a loan type and currency. getLoanProducts stores a new
 * callback in a field and builds the request from the input. It merges the input's custom headers
 * and runs the fetch through executeTask inside the NetworkService callback. LoanProductsListener
 * declares the success and failure results returned to the caller.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import java.util.HashMap;

import retrofit2.Response;

public final class LoanProductsModel extends BaseModel {

    /**
     * Final and set by the only constructor.
     */
    public final LoanProductsListener loanProductsListener;
    /**
     * A new instance replaces this field on every getLoanProducts call. The lambda reads the field
     * when it runs, so it uses whatever instance the field holds at that moment.
     */
    public LoanProductListCallback loanProductsCallback;

    public LoanProductsModel(LoanProductsListener loanProductsListener) {
        this.loanProductsListener = loanProductsListener;
    }


    public final void getLoanProducts(LoanProductInput input) {
        loanProductsCallback = new LoanProductListCallback(this);
        // The loan type id and currency from the input choose which products the endpoint returns;
        // the extended properties are sent with them.
        RequestLoanProducts request = new RequestLoanProducts
                (
                        input.getExtendedProperties(),
                        input.getLoanTypeId(),
                        input.getCurrency()
                );
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchLoanProducts(request), loanProductsCallback));
    }

    /**
     * Success carries the retrofit Response of the product list; failure carries a message and an
     * ErrorObj.
     */
    public interface LoanProductsListener {

        void onGetLoanProductListSuccess(Response<ResponseLoanProducts> resultResponse);

        void onGetLoanProductListFailed(String message, ErrorObj errorObj);
    }

}

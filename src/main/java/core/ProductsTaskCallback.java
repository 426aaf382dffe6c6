/*
 * Passes the outcome of a customer products fetch to the listener of its ProductsModel owner. It
 * forwards the retrofit response on success, and the error message and ErrorObj on failure.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductsTaskCallback implements BaseModel.BaseModelInterface<ResponseCustomerProducts> {
    /**
     * The listener is read through owner when each callback fires.
     */
    public final ProductsModel owner;

    public ProductsTaskCallback(ProductsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseCustomerProducts> call, Response<ResponseCustomerProducts> out) {
        owner.listener.onGetProductsSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.listener.onGetProductsFailed(errorMessage, errorObj);
    }
}

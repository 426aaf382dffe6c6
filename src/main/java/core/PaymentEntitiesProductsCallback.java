/*
 * Relays the payment entities products result to the owning PaymentEntitiesModel's
 * productsListener, mapping task failure and task success straight onto the listener's failed and
 * success methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentEntitiesProductsCallback implements BaseModel.BaseModelInterface<ResponsePaymentEntitiesProducts> {

    /**
     * The owner's productsListener is read when each callback runs, so it must be non-null by the
     * time the request completes.
     */
    public final PaymentEntitiesModel owner;

    public PaymentEntitiesProductsCallback(PaymentEntitiesModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.productsListener.onGetPaymentEntitiesProductsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponsePaymentEntitiesProducts> call, Response<ResponsePaymentEntitiesProducts> response) {
        owner.productsListener.onGetPaymentEntitiesProductsSuccess(response);
    }
}

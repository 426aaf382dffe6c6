/*
 * Fetches the products of one product type and delivers them through a ProductListCallback built
 * around this model. The product type id is passed directly as the fetch argument, with no request
 * object, so the input's extended properties are not sent. Only the input's headers, its type id
 * and its component tag are used.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductListModel extends BaseModel {

    public final ProductListListener listener;

    public ProductListModel(ProductListListener listener) {
        this.listener = listener;
    }

    public void getProductList(GetProductsInput getProductsInput) {
        // Headers are merged before the callback is created; neither step depends on the other, so
        // the order is free.
        HashMap<String, String> customExtraHeaders = mergeMaps(null, getProductsInput.getCustomExtraHeaders());
        final BaseModelInterface<ResponseProductListProducts> baseModelInterface = new ProductListCallback(this);

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            // getProductTypeId is read inside the lambda, so its value is taken when the client is
            // ready, not when getProductList is called.
            Call<ResponseProductListProducts> products = retrofit.fetchProductListProducts(getProductsInput.getProductTypeId());

            executeTask(getProductsInput.getComponentTag(), products, baseModelInterface);
        });
    }

    public interface ProductListListener {
        void onProductListProductsSuccess(Response<ResponseProductListProducts> getProductListResponse);

        void onProductListProductsFailed(String errorDescription, ErrorObj errorObj);
    }

}

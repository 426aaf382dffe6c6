/*
 * Fetches the customer's products of the requested types and reports them to a ProductsListener.
 * The cached flag is passed unchanged to NetworkService.createWithCallback, and the Call is built
 * and executed in the lambda that receives the API service.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductsModel extends BaseModel {
    
    /**
     * Public and replaced on every getProducts call. The lambda reads this field when it runs, so
     * calls that overlap before the service arrives share the latest callback.
     */
    public ProductsTaskCallback productsTaskCallback;
    
    public interface ProductsListener {
        void onGetProductsSuccess(Response<ResponseCustomerProducts> response);
        void onGetProductsFailed(String code, ErrorObj error);
    }
    
    public final ProductsListener listener;
    
    public ProductsModel(ProductsListener listener) {
        this.listener = listener;
    }
    
    public void getProducts(boolean cached, ProductsInput productsInput) {
        productsTaskCallback = new ProductsTaskCallback(this);
        // Product types come from the input as given; nothing here filters or checks them.
        RequestCustomerProducts requestCustomerProducts = new RequestCustomerProducts(productsInput.getExtendedProperties(), productsInput.getProductsTypes());
        HashMap<String, String> headers = BaseModel.mergeMaps(null, productsInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, cached, apiService -> {
            final Call<ResponseCustomerProducts> customerProductsByType = apiService.fetchCustomerProducts(requestCustomerProducts);
            this.executeTask(productsInput.getComponentTag(), customerProductsByType, productsTaskCallback);
        });
    }
}

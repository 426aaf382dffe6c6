/*
 * Result callback for a products request: success gets the list of CustomerProduct objects,
 * failure gets an error message and an ErrorObj.
 */
package ca.com.melvono.celero.interfaces;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;

public interface ProductsRequestInterface {
    void onProductsRequestSuccess(ArrayList<CustomerProduct> customerProducts);

    void onProductsRequestFailed(String errorMsg, ErrorObj errorObj);
}

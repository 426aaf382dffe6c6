/*
 * Callback pair for a products request: success delivers the customer product list, and failure
 * delivers a message and an ErrorObj. Extending Serializable makes every implementation
 * Serializable as well.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.ArrayList;

public interface ProductsListInterface extends Serializable {
    void onProductsSuccess(ArrayList<CustomerProduct> productsList);
    void onProductsFailed(String errorMessage, ErrorObj errorObj);
}

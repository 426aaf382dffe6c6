/*
 * Callbacks an adapter uses to report add-product taps by position and other-options taps per
 * product.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

public interface ProductAdapterInterface {

    public void onAddNewProductClick(Integer position);
    void onOtherOptionsClick(CustomerProduct customerProduct);
}

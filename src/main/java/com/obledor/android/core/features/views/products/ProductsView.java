/*
 * Declares the two outcomes a products screen receives from its request: a failure with a status
 * string and an ErrorObj, or a success with the ResponseCustomerProducts response.
 */
package com.obledor.android.core.features.views.products;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

/**
 * Screen contract of the Products requests; loading calls come from BaseView.
 */
public interface ProductsView extends BaseView {

    void onGetProductsFailed(String status, ErrorObj error);

    void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts);
}

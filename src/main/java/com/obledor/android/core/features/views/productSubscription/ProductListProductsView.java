/*
 * Declares the outcomes of the ProductListProducts request: a failure passes the text s with an
 * ErrorObj, and a success passes a ProductListProductsOutput named output.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

/**
 * Screen contract of the ProductListProducts requests; loading calls come from BaseView.
 */
public interface ProductListProductsView extends BaseView {

    void onProductListProductsFailed(String s, ErrorObj errorObj);

    void onProductListProductsSuccess(ProductListProductsOutput output);
}

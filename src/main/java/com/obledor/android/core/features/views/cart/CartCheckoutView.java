/*
 * Declares the two outcomes of a cart checkout for a screen: a CartCheckoutPresenterOutput on
 * success or a message with ErrorObj on failure, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;

/**
 * Screen contract of the CartCheckout requests; loading calls come from BaseView.
 */
public interface CartCheckoutView extends BaseView {

    void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj);

    void onCartCheckoutSuccess(CartCheckoutPresenterOutput cartCheckoutPresenterOutput);
}

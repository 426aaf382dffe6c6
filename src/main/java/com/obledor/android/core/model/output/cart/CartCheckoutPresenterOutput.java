/*
 * Bundles a cart checkout result: the generic response object goes to BaseTransactionOutput, and
 * the list of processed cart items is kept here and can be read or replaced through the accessor
 * pair.
 */
package com.obledor.android.core.model.output.cart;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

public class CartCheckoutPresenterOutput extends BaseTransactionOutput {

    /**
     * The empty list is always replaced by the constructor argument, so passing null leaves this
     * field null.
     */
    private List<CartProcessItem> cartProcessItems = new ArrayList<>();

    public CartCheckoutPresenterOutput(ResponseObject responseObject,
                                       List<CartProcessItem> cartProcessItems) {
        super(responseObject);
        this.cartProcessItems = cartProcessItems;
    }

    public List<CartProcessItem> getCartProcessItems() {
        return cartProcessItems;
    }

    public void setCartProcessItems(List<CartProcessItem> cartProcessItems) {
        this.cartProcessItems = cartProcessItems;
    }

    @Override
    public String toString() {
        return "CartCheckoutPresenterOutput{" +
                "cartProcessItems=" + cartProcessItems +
                '}';
    }
}

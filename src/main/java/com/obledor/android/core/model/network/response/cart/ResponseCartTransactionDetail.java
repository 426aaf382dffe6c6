/*
 * Models the reply carrying one cart transaction. The "Result" object maps directly to a
 * CartTransactionItem instead of an inner result class. This is the only class here that builds
 * its envelope with the longer ResponseObject constructor, which also takes a code, progress and
 * reference.
 */
package com.obledor.android.core.model.network.response.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseCartTransactionDetail extends ResponseObject {

    /**
     * Gson fills this from the JSON "Result" key, and the getter and setter are named after the
     * field rather than "result".
     */
    @SerializedName("Result")
    private CartTransactionItem cartTransactionItem;

    /**
     * The eight-argument superclass form puts success after progress, not third as in the
     * five-argument form the other responses use. Check the argument order when calling it.
     */
    public ResponseCartTransactionDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta_info, String message, String code, ProgressObj progress, Boolean success, String reference, CartTransactionItem cartTransactionItem) {
        super(error, messages, meta_info, message, code, progress, success, reference);
        this.cartTransactionItem = cartTransactionItem;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    @Override
    public String toString() {
        return "ResponseCartTransactionDetail{" +
                "cartTransactionItem=" + cartTransactionItem +
                '}';
    }
}

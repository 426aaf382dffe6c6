/*
 * Request data for reading the details of one cart transaction, identified by its UUID, with the
 * component tag and extended properties kept by BaseInput; the UUID is stored unchecked and
 * returned as is.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.UUID;

public class CartTransactionDetailsInput extends BaseInput {

    private static final long serialVersionUID = 870255907089535203L;

    private UUID cartTransactionId;

    public CartTransactionDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UUID cartTransactionId) {
        super(componentTag, extendedProperties);
        this.cartTransactionId = cartTransactionId;
    }

    public UUID getCartTransactionId() {
        return cartTransactionId;
    }
}

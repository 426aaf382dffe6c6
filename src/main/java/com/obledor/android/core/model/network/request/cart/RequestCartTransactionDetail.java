/*
 * Identifies one cart transaction by UUID, serialized under the lower-camel key cartTransactionId
 * rather than the capitalized keys used by the sibling requests.
 */
package com.obledor.android.core.model.network.request.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.UUID;

public class RequestCartTransactionDetail extends RequestObject {

    @SerializedName("cartTransactionId")
    private UUID cartTransactionId;


    public RequestCartTransactionDetail(List<ExtendedPropertie> extendedProperties, UUID cartTransactionId) {
        super(extendedProperties);
        this.cartTransactionId = cartTransactionId;
    }

    /**
     * With no explicit super call, this constructor runs RequestObject's no-argument constructor,
     * so the extended properties are whatever that constructor sets.
     */
    public RequestCartTransactionDetail(UUID cartTransactionId) {
        this.cartTransactionId = cartTransactionId;
    }

    public UUID getCartTransactionId() {
        return cartTransactionId;
    }

    public void setCartTransactionId(UUID cartTransactionId) {
        this.cartTransactionId = cartTransactionId;
    }

    @Override
    public String toString() {
        // Builds the text with plain concatenation rather than an appender helper; a null id
        // prints as "null".
        return "RequestCartTransactionDetail{" +
                "cartTransactionId=" + cartTransactionId +
                '}';
    }
}

/*
 * Wraps a list of cart transaction UUIDs, sent under the CartTransaction key, with the extended
 * properties kept by RequestObject; toString passes the list to ListAppender.
 */
package com.obledor.android.core.model.network.request.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestCartProcess extends RequestObject {
    @SerializedName("CartTransaction")
    private List<UUID> cartTransaction = new ArrayList<>();

    /**
     * The caller's list replaces the empty ArrayList from the field initializer and is kept by
     * reference. Passing null leaves the field null, and later changes the caller makes to the
     * list show up in this request.
     */
    public RequestCartProcess(List<ExtendedPropertie> extendedProperties, List<UUID> cartTransaction) {
        super(extendedProperties);
        this.cartTransaction = cartTransaction;
    }


    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("RequestCartProcess{cartTransaction="),
                cartTransaction, '}');
    }
}

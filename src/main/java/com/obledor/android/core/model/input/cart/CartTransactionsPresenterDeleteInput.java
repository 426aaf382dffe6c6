/*
 * Names the cart transactions to delete, as a list of UUIDs, alongside the id and extended
 * properties passed to BaseInput; one constructor also passes a parameters map.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartTransactionsPresenterDeleteInput extends BaseInput {
    /**
     * Empty by default, so the no-argument constructor yields an empty list. The other
     * constructors store the caller's list by reference, null included, and the getter and
     * toString work on that same list.
     */
    private List<UUID> cartTransaction = new ArrayList<UUID>();

    public CartTransactionsPresenterDeleteInput() {

    }

    public CartTransactionsPresenterDeleteInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, List<UUID> cartTransaction) {
        super(id, extendedProperties, parameters);
        this.cartTransaction = cartTransaction;
    }

    public CartTransactionsPresenterDeleteInput(Integer id, List<ExtendedPropertie> extendedProperties, List<UUID> cartTransaction) {
        super(id, extendedProperties);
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
        return "CartTransactionsPresenterDeleteInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}

/*
 * Extends the common transaction input with a list of UUIDs naming the cart transactions to check
 * out together. The constructors forward type, channel, schedule, account, reference, description
 * and date to BaseTransactionInput, and then store the list. The longer constructor also forwards
 * a parameters map.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartCheckoutPresenterInput extends BaseTransactionInput {
    /**
     * Starts as an empty list, so an object built with the no-argument constructor has an empty
     * list rather than null. The other constructors replace it with the caller's list, which may
     * be null.
     */
    private List<UUID> cartTransaction = new ArrayList<UUID>();

    public CartCheckoutPresenterInput() {
    }

    public CartCheckoutPresenterInput(Integer id, List<ExtendedPropertie> extendedProperties, String type, String channel, ScheduleInput schedule, String account, String reference, String description, Date date, List<UUID> cartTransaction) {
        super(id, extendedProperties, type, channel, schedule, account, reference, description, date);
        this.cartTransaction = cartTransaction;
    }

    public CartCheckoutPresenterInput(Integer id, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String type, String channel, ScheduleInput schedule, String account, String reference, String description, Date date, List<UUID> cartTransaction) {
        super(id, extendedProperties, parameters, type, channel, schedule, account, reference, description, date);
        this.cartTransaction = cartTransaction;
    }

    /**
     * Returns the stored list itself, so changes made through it change this input.
     */
    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        return "CartCheckoutPresenterInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}

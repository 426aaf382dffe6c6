/*
 * Pairs a cart transaction item with a primitive selected flag; both can be replaced through
 * setters, and the item reference is stored as passed.
 */
package ca.com.melvono.celero.objects;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;

import java.io.Serializable;

public class TransactionCartSelectedItem implements Serializable {



    private CartTransactionItem cartTransactionItem;
    /**
     * Primitive boolean, so it is never null and is false unless true was passed to the
     * constructor or to setSelected.
     */
    private boolean isSelected;

    public TransactionCartSelectedItem(CartTransactionItem cartTransactionItem, boolean isSelected) {
        this.cartTransactionItem = cartTransactionItem;
        this.isSelected = isSelected;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "TransactionCartSelectedItem{" +
                "cartTransactionItem=" + cartTransactionItem +
                ", isSelected=" + isSelected +
                '}';
    }
}

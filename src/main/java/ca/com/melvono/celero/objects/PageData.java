/*
 * Groups a cart item, a favourite, a selected product and its number, an operation, a product type
 * and a free-form map in one serializable holder. Each of the four constructors fills only its own
 * subset of fields and leaves the rest null, so a reader must null-check any field the creating
 * constructor did not set.
 */
package ca.com.melvono.celero.objects;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No serialVersionUID is declared, so the computed one shifts whenever the class shape changes;
 * every referenced object and every value in otherData must be serializable at runtime for writing
 * to succeed.
 */
public class PageData implements Serializable {

    private CartTransactionItem cartTransactionItem;
    private Favourite favourite;
    private String selectedProductNumber;
    private CustomerProduct selectedProduct;
    private HashMap<String, Object> otherData;
    private Operation operation;
    /**
     * Set only by the Integer constructor; with no setter, it stays null on any instance built
     * another way.
     */
    private Integer productType;

    public PageData(CartTransactionItem cartTransactionItem, Favourite favourite, String selectedProductNumber, CustomerProduct selectedProduct, HashMap<String, Object> otherData) {
        this.cartTransactionItem = cartTransactionItem;
        this.favourite = favourite;
        this.selectedProductNumber = selectedProductNumber;
        this.selectedProduct = selectedProduct;
        this.otherData = otherData;
    }

    /**
     * The three single-argument constructors take Operation, Integer and HashMap, so a literal
     * null argument is ambiguous and needs a cast to pick one.
     */
    public PageData(Operation operation) {
        this.operation = operation;
    }

    public PageData(Integer productType) {
        this.productType = productType;
    }

    public PageData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public Operation getOperation() {
        return operation;
    }

    public HashMap<String, Object> getOtherData() {
        return otherData;
    }

    public Integer getProductType() {
        return productType;
    }

    public CustomerProduct getSelectedProduct() {
        return selectedProduct;
    }

    public String getSelectedProductNumber() {
        return selectedProductNumber;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setOtherData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    public void setSelectedProduct(CustomerProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public void setSelectedProductNumber(String selectedProductNumber) {
        this.selectedProductNumber = selectedProductNumber;
    }

    /**
     * Omits operation and productType, so an instance built from either of those constructors
     * prints with every listed field null.
     */
    @Override
    public String toString() {
        return "PageData{" +
                "cartTransactionItem=" + cartTransactionItem +
                ", favourite=" + favourite +
                ", selectedProductNumber='" + selectedProductNumber + '\'' +
                ", selectedProduct=" + selectedProduct +
                ", otherData=" + otherData +
                '}';
    }
}

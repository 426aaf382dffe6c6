package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable so it fits in Serializable arguments; the product arrives untyped, so receivers
 * cast it.
 */
public interface ProductChooserInterface extends Serializable {
    /**
     * Use this method to send updates of a selected product.
     *
     * @param cardProduct Selected product.
     */
    void onProductSelected(Object cardProduct);
}

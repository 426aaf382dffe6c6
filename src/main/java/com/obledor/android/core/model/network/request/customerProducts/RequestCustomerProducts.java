/*
 * Requests a customer's products filtered by a list of integer type codes, sent under the key
 * types. The tag constants name the codes a caller can put in that list, and ALL_TYPES_OF_PRODUCTS
 * is a ready-made selection of them.
 */
package com.obledor.android.core.model.network.request.customerProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.ArrayList;
import java.util.List;

public class RequestCustomerProducts extends RequestObject {

    /**
     * Codes are not sequential (for example, LOAN_TAG is 12 and CURRENT_ACCOUNT_TAG is 18), so
     * they cannot be used as indices.
     */
    public static final int SAVING_ACCOUNT_TAG = 1;
    public static final int CREDIT_CARD_TAG = 2;
    public static final int DEBIT_CARD_TAG = 3;
    public static final int LOAN_TAG = 12;
    public static final int CHEQUEBOOK_TAG = 8;
    public static final int CURRENT_ACCOUNT_TAG = 18;
    public static final int TERM_DEPOSIT_TAG = 17;
    public static final int PREPAID_CARD_TAG = 19;

    private static final long serialVersionUID = 3718608617669294805L;

    @SerializedName("types")
    private List<Integer> types;

    public RequestCustomerProducts(List<ExtendedPropertie> extendedProperties, List<Integer> types) {
        super(extendedProperties);
        this.types = types;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "RequestCustomerProducts{" +
                "types=" + types +
                '}';
    }

    /**
     * Holds six of the eight tags, in the order 18, 1, 3, 2, 19, 12, and leaves out CHEQUEBOOK_TAG
     * and TERM_DEPOSIT_TAG. Every caller shares this one mutable list, so edits to it reach every
     * request built from it.
     */
    public static ArrayList<Integer> ALL_TYPES_OF_PRODUCTS = new ArrayList<Integer>() {
        {
            add(RequestCustomerProducts.CURRENT_ACCOUNT_TAG);
            add(RequestCustomerProducts.SAVING_ACCOUNT_TAG);
            add(RequestCustomerProducts.DEBIT_CARD_TAG);
            add(RequestCustomerProducts.CREDIT_CARD_TAG);
            add(RequestCustomerProducts.PREPAID_CARD_TAG);
            add(RequestCustomerProducts.LOAN_TAG);
        }
    };
}

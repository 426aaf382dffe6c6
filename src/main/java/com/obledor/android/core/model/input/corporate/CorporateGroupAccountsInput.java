/*
 * Request data for listing the accounts of a corporate group: the group id, a transaction id, the
 * product status codes to include, a visibility flag and the currencies wanted, with the component
 * tag and extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.corporate;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

public class CorporateGroupAccountsInput extends BaseInput {

    private static final long serialVersionUID = 2303342521371611966L;

    private String idGroup;
    private Integer transactionId;
    private ArrayList<Integer> productStatus;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean productVisible;
    private ArrayList<String> currencies;

    public CorporateGroupAccountsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String idGroup, Integer transactionId, ArrayList<Integer> productStatus, Boolean productVisible, ArrayList<String> currencies) {
        // Both lists are stored as given rather than copied, so later changes made by the caller
        // show through the getters.
        super(componentTag, extendedProperties);
        this.idGroup = idGroup;
        this.transactionId = transactionId;
        this.productStatus = productStatus;
        this.productVisible = productVisible;
        this.currencies = currencies;
    }

    public String getIdGroup() {
        return idGroup;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public Boolean getProductVisible() {
        return productVisible;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }
}

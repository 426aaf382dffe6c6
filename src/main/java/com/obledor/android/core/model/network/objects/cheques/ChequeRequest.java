/*
 * Holds five amounts as strings (price, taxes, expenditure, committees and other debits), together
 * with a taxes currency, an operation id and extended properties, all bound from JSON by wire
 * name. No arithmetic, parsing or rounding happens here, so callers convert the amounts themselves
 * and pair the taxes with taxesCurrency. The single constructor takes every field, and the getters
 * and setters pass values through unchanged.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeRequest implements Serializable {

    /**
     * Pinned so that serialized copies stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 5649254208573385231L;
    /**
     * Each amount is stored as the text received; a null, empty or non-numeric value is passed
     * through untouched.
     */
    @SerializedName("Price")
    private String price;
    @SerializedName("Taxes")
    private String taxes;
    @SerializedName("Expenditure")
    private String expenditure;
    @SerializedName("Committees")
    private String committees;
    @SerializedName("OtherDebits")
    private String otherDebits;
    /**
     * Only the taxes have their own currency field; no other amount carries a currency here.
     */
    @SerializedName("TaxesCurrency")
    private String taxesCurrency;
    @SerializedName("OperationId")
    private String operationId;
    /**
     * The constructor always replaces this default with its argument. With no no-arg constructor,
     * Gson skips this initializer, so after binding the list is null when the JSON lacks the key.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * All arguments are positional strings stored in order, so two swapped amounts compile and go
     * unnoticed.
     */
    public ChequeRequest(String price, String taxes, String expenditure, String committees, String otherDebits, String taxesCurrency, String operationId, List<ExtendedPropertie> extendedProperties) {
        this.price = price;
        this.taxes = taxes;
        this.expenditure = expenditure;
        this.committees = committees;
        this.otherDebits = otherDebits;
        this.taxesCurrency = taxesCurrency;
        this.operationId = operationId;
        this.extendedProperties = extendedProperties;
    }

    public String getCommittees() {
        return committees;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOtherDebits() {
        return otherDebits;
    }

    public String getPrice() {
        return price;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTaxesCurrency() {
        return taxesCurrency;
    }

    public void setCommittees(String committees) {
        this.committees = committees;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOtherDebits(String otherDebits) {
        this.otherDebits = otherDebits;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTaxesCurrency(String taxesCurrency) {
        this.taxesCurrency = taxesCurrency;
    }

    @Override
    public String toString() {
        // Every string field is quoted, so a null value prints as 'null'; the list prints through
        // its own toString.
        return "ChequeRequest{" +
                "price='" + price + '\'' +
                ", taxes='" + taxes + '\'' +
                ", expenditure='" + expenditure + '\'' +
                ", committees='" + committees + '\'' +
                ", otherDebits='" + otherDebits + '\'' +
                ", taxesCurrency='" + taxesCurrency + '\'' +
                ", operationId='" + operationId + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}

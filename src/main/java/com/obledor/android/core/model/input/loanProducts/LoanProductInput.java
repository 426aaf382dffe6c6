/*
 * Carries a loan type identifier and a currency string. The operation type, extended properties
 * and, in the second constructor, custom fields are handed to BaseInput. Both values are stored as
 * given, with no check for null or empty strings.
 */
package com.obledor.android.core.model.input.loanProducts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoanProductInput extends BaseInput {

    private String loanTypeId;
    private String currency;


    public LoanProductInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String loanTypeId, String currency) {
        super(operationType, extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public LoanProductInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, String loanTypeId, String currency) {
        super(operationType, extendedProperties, customFields);
        this.loanTypeId = loanTypeId;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    /**
     * Shows only loanTypeId and currency, each in single quotes; for example, loanTypeId='7',
     * currency='EUR'. Superclass values are omitted, and null values print as 'null'.
     */
    @Override
    public String toString() {
        return "LoanProductInput{" +
                "loanTypeId='" + loanTypeId + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}

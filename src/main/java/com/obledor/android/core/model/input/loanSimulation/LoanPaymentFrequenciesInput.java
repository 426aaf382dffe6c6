/*
 * Carries a single loan product identifier for a BaseInput request. The two constructors differ
 * only in whether a custom field map is forwarded to the superclass, and the id is stored without
 * any check.
 */
package com.obledor.android.core.model.input.loanSimulation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoanPaymentFrequenciesInput extends BaseInput {

    private String loanProductId;

    public LoanPaymentFrequenciesInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String loanProductId) {
        super(operationType, extendedProperties);
        this.loanProductId = loanProductId;
    }

    public LoanPaymentFrequenciesInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, String loanProductId) {
        super(operationType, extendedProperties, customFields);
        this.loanProductId = loanProductId;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    public void setLoanProductId(String loanProductId) {
        this.loanProductId = loanProductId;
    }

    /**
     * Prints only loanProductId, in single quotes. A null id appears as 'null', and superclass
     * values are left out.
     */
    @Override
    public String toString() {
        return "LoanPaymentFrequenciesInput{" +
                "loanProductId='" + loanProductId + '\'' +
                '}';
    }
}

/*
 * Holds one expense attached to a loan payment, with a description, its amount as a raw string and
 * optional extended properties, as Gson maps them from JSON. It is the element type of
 * LoanPayment's expense list, so it must stay Serializable for payments to serialize.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class PaymentExpense implements Serializable {

    /**
     * The value changes nothing in JSON. Changing it breaks loading of PaymentExpense objects that
     * were serialized earlier.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("ExpenseDescription")
    private String expenseDescription;
    @SerializedName("ExpenseValue")
    private String expenseValue;
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public PaymentExpense(String expenseDescription, String expenseValue, List<ExtendedPropertie> extendedProperties) {
        this.expenseDescription = expenseDescription;
        this.expenseValue = expenseValue;
        this.extendedProperties = extendedProperties;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public String getExpenseValue() {
        return expenseValue;
    }

    public void setExpenseValue(String expenseValue) {
        this.expenseValue = expenseValue;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    /**
     * This output is embedded in LoanPayment.toString. For example, description "Fee", value
     * "2.50" and no properties print as PaymentExpense{expenseDescription='Fee',
     * expenseValue='2.50', extendedProperties=null}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PaymentExpense{");
        sb.append("expenseDescription='").append(expenseDescription).append('\'');
        sb.append(", expenseValue='").append(expenseValue).append('\'');
        sb.append(", extendedProperties=");
        sb.append(extendedProperties)
                .append('}');
        return sb.toString();
    }
}

/*
 * Holds one expense entry, an id, a description, an amount and extended properties, with each
 * field bound by Gson to the JSON key in its annotation. Instances sit inside
 * LoanSimulationPayment's expense list.
 */
package com.obledor.android.core.model.network.objects.loans.loanSimulation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;

public class LoanSetupExpenses implements Serializable {

    /**
     * Fixed stream version, so Java-serialized copies stay readable while it is unchanged;
     * changing it makes older serialized instances fail to load.
     */
    private static final long serialVersionUID = 118514797672195701L;
    @SerializedName("ExpenseId")
    private String expenseId;
    @SerializedName("ExpenseDescription")
    private String expenseDescription;
    /**
     * Boxed Float, so it can be null; unboxing it for arithmetic then throws NullPointerException.
     */
    @SerializedName("ExpenseValue")
    private Float expenseValue;
    /**
     * The JSON key is plural while the field is not; the annotation fixes the wire name, so
     * renaming the field leaves the JSON unchanged.
     */
    @SerializedName("ExtendedProperties")
    private ExtendedPropertie extendedPropertie;

    public LoanSetupExpenses(String expenseId, String expenseDescription, Float expenseValue, ExtendedPropertie extendedPropertie) {
        this.expenseId = expenseId;
        this.expenseDescription = expenseDescription;
        this.expenseValue = expenseValue;
        this.extendedPropertie = extendedPropertie;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public Float getExpenseValue() {
        return expenseValue;
    }

    public ExtendedPropertie getExtendedPropertie() {
        return extendedPropertie;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setExpenseValue(Float expenseValue) {
        this.expenseValue = expenseValue;
    }

    public void setExtendedPropertie(ExtendedPropertie extendedPropertie) {
        this.extendedPropertie = extendedPropertie;
    }
}

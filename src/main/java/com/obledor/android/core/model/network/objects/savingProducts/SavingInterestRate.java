/*
 * Holds one interest rate entry for a saving product: two day counts, two values and the rate
 * itself, read from the keys in each SerializedName annotation and exposed through getters and
 * setters that apply no checks.
 */
package com.obledor.android.core.model.network.objects.savingProducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingInterestRate implements Serializable {

    private static final long serialVersionUID = 5786859250435524503L;

    /**
     * Day counts are boxed Integers, so a missing key yields null, and reading one into an int
     * throws NullPointerException.
     */
    @SerializedName(value = "NumberOfDaysForm")
    private Integer numberOfDaysForm;

    @SerializedName(value = "NumberOfDaysAt")
    private Integer numberOfDaysAt;

    /**
     * The values and the rate are kept as strings, so no numeric parsing or rounding is done here.
     */
    @SerializedName(value = "ValueForm")
    private String valueForm;

    @SerializedName(value = "ValueAt")
    private String valueAt;

    @SerializedName(value = "InterestRate")
    private String interestRate;

    /**
     * With no no-argument constructor, Gson builds instances without calling this one, so it runs
     * only for objects created in code.
     */
    public SavingInterestRate(Integer numberOfDaysForm, Integer numberOfDaysAt, String valueForm, String valueAt, String interestRate) {
        this.numberOfDaysForm = numberOfDaysForm;
        this.numberOfDaysAt = numberOfDaysAt;
        this.valueForm = valueForm;
        this.valueAt = valueAt;
        this.interestRate = interestRate;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public Integer getNumberOfDaysAt() {
        return numberOfDaysAt;
    }

    public Integer getNumberOfDaysForm() {
        return numberOfDaysForm;
    }

    public String getValueAt() {
        return valueAt;
    }

    public String getValueForm() {
        return valueForm;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setNumberOfDaysAt(Integer numberOfDaysAt) {
        this.numberOfDaysAt = numberOfDaysAt;
    }

    public void setNumberOfDaysForm(Integer numberOfDaysForm) {
        this.numberOfDaysForm = numberOfDaysForm;
    }

    public void setValueAt(String valueAt) {
        this.valueAt = valueAt;
    }

    public void setValueForm(String valueForm) {
        this.valueForm = valueForm;
    }

    @Override
    public String toString() {
        // Prints the day counts bare and the string fields in single quotes.
        return "SavingInterestRate{" +
                "numberOfDaysForm=" + numberOfDaysForm +
                ", numberOfDaysAt=" + numberOfDaysAt +
                ", valueForm='" + valueForm + '\'' +
                ", valueAt='" + valueAt + '\'' +
                ", interestRate='" + interestRate + '\'' +
                '}';
    }
}

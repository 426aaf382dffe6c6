/*
 * Holds one account linked to a widget, as Gson reads it: name, number, balance, currency, two
 * percentage values and a removed flag. Boxed fields stay null when their keys are missing, and
 * only getRemoved substitutes a default, false. PreLoginWidgets nests one of these, and
 * InputPreLoginWidgets copies its number, isPercentage and valueForPercentage.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetAccount implements Serializable {

    private static final long serialVersionUID = 633864313004826490L;

    @SerializedName("AccountName")
    private String accountName;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Flag from IsPercentage; its accessors are getPercentage and setPercentage(Boolean), names it
     * shares with the Double percentage field.
     */
    @SerializedName("IsPercentage")
    private Boolean isPercentage;

    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;

    @SerializedName("Balance")
    private Double balance;

    /**
     * Set through the setPercentage(Double) overload, while getPercentage returns the Boolean flag
     * above instead of this value.
     */
    @SerializedName("Percentage")
    private Double percentage;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("IsRemoved")
    private Boolean isRemoved;

    public WidgetAccount(String accountName, String accountNumber, Boolean isPercentage, Double valueForPercentage, Double balance, Double percentage, String currency, Boolean isRemoved) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.balance = balance;
        this.percentage = percentage;
        this.currency = currency;
        this.isRemoved = isRemoved;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getPercentage() {
        return isPercentage;
    }

    /**
     * Treats a missing IsRemoved key as false, so the result can be tested without a null check:
     * null gives false, true gives true.
     */
    public Boolean getRemoved() {
        return isRemoved != null ? isRemoved : false;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The overload follows the argument type: a Boolean sets isPercentage and a Double sets
     * percentage; a bare null literal matches both and does not compile without a cast.
     */
    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setRemoved(Boolean removed) {
        isRemoved = removed;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    @Override
    public String toString() {
        return "WidgetAccount{" +
                "accountName='" + accountName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", balance=" + balance +
                ", percentage=" + percentage +
                ", currency='" + currency + '\'' +
                ", isRemoved=" + isRemoved +
                '}';
    }
}

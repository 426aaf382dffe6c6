/*
 * Request payload for personalizing accounts. It carries one account's name, number, visibility
 * and default flag, plus optional ordering lists per product category, on top of the BaseInput
 * fields. The first two constructors cover a single-account change, with or without extra headers.
 * The third also sets the customer number and the ordering lists, but it never passes extra
 * headers to BaseInput. Any field a constructor does not take stays null until its setter is
 * called.
 */
package com.obledor.android.core.model.input.accountPersonalization;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class AccountPersonalizationInput extends BaseInput {

    private String customerNumber;

    private String accountNumber;

    private boolean isVisible;

    private boolean isDefault;

    private String accountName;

    /**
     * These ordering lists are held by reference and are never copied, so later changes to a
     * caller's list show up here.
     */
    private List<String> accountsOrder;
    private List<String> debitCardsOrder;
    private List<String> creditCardsOrder;
    private List<String> prePaidCardsOrder;
    private List<String> termsDepositsOrder;
    private List<String> loansOrder;

    public AccountPersonalizationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountName,
                                       String accountNumber, boolean isDefault, boolean isVisible) {
        // Uses the two-argument super constructor, so customExtraHeaders stays null, and
        // customerNumber and all six order lists stay null as well.
        super(componentTag, extendedProperties);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
    }

    public AccountPersonalizationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders,
                                       String accountName, String accountNumber, boolean isDefault, boolean isVisible) {
        // Same as the previous constructor, but also forwards extra headers to BaseInput.
        // customerNumber and the order lists are still left null.
        super(componentTag, extendedProperties, customExtraHeaders);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
    }

    public AccountPersonalizationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountName,
                                       String accountNumber, boolean isDefault, boolean isVisible, String customerNumber,
                                       List<String> accountsOrder, List<String> debitCardsOrder, List<String> creditCardsOrder,
                                       List<String> prePaidCardsOrder, List<String> termsDepositsOrder, List<String> loansOrder) {
        // This constructor has no headers parameter, so customExtraHeaders can only be set
        // afterwards through setCustomExtraHeaders.
        super(componentTag, extendedProperties);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.customerNumber = customerNumber;
        this.accountsOrder = accountsOrder;
        this.debitCardsOrder = debitCardsOrder;
        this.creditCardsOrder = creditCardsOrder;
        this.prePaidCardsOrder = prePaidCardsOrder;
        this.termsDepositsOrder = termsDepositsOrder;
        this.loansOrder = loansOrder;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public List<String> getAccountsOrder() {
        return accountsOrder;
    }

    public List<String> getCreditCardsOrder() {
        return creditCardsOrder;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public List<String> getDebitCardsOrder() {
        return debitCardsOrder;
    }

    public List<String> getLoansOrder() {
        return loansOrder;
    }

    public List<String> getPrePaidCardsOrder() {
        return prePaidCardsOrder;
    }

    public List<String> getTermsDepositsOrder() {
        return termsDepositsOrder;
    }

    /**
     * The getters and setters for the two booleans are named isDefault/setDefault and
     * isVisible/setVisible rather than after the full field names.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountsOrder(List<String> accountsOrder) {
        this.accountsOrder = accountsOrder;
    }

    public void setCreditCardsOrder(List<String> creditCardsOrder) {
        this.creditCardsOrder = creditCardsOrder;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDebitCardsOrder(List<String> debitCardsOrder) {
        this.debitCardsOrder = debitCardsOrder;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setLoansOrder(List<String> loansOrder) {
        this.loansOrder = loansOrder;
    }

    public void setPrePaidCardsOrder(List<String> prePaidCardsOrder) {
        this.prePaidCardsOrder = prePaidCardsOrder;
    }

    public void setTermsDepositsOrder(List<String> termsDepositsOrder) {
        this.termsDepositsOrder = termsDepositsOrder;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Lists only this class's fields. componentTag, extendedProperties and customExtraHeaders from
     * BaseInput are not included, so log output will not show them.
     */
    @Override
    public String toString() {
        return "AccountPersonalizationInput{"
                + "customerNumber='" + customerNumber + '\''
                + ", accountNumber='" + accountNumber + '\''
                + ", isVisible=" + isVisible + ", isDefault="
                + isDefault + ", accountName='" + accountName + '\''
                + ", accountsOrder=" + accountsOrder
                + ", debitCardsOrder=" + debitCardsOrder
                + ", creditCardsOrder=" + creditCardsOrder
                + ", prePaidCardsOrder=" + prePaidCardsOrder
                + ", termsDepositsOrder=" + termsDepositsOrder
                + ", loansOrder=" + loansOrder
                + '}';
    }
}

/*
 * Carries one customer's account personalization: a single account's identity with its visibility,
 * default flag and display name, and separate ordered lists of identifiers for accounts, debit
 * cards, credit cards, prepaid cards, term deposits and loans. All values come in through the one
 * constructor, which passes the extended properties to RequestObject, and setters can change them
 * before the object is serialized. The JSON keys for the single-account fields begin in lower case
 * while the order-list keys begin in upper case, and each must match the receiving side exactly.
 */
package com.obledor.android.core.model.network.request.currentAccounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAccountPersonalization extends RequestObject {

    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * Boxed Boolean rather than boolean, so a flag can stay null instead of defaulting to false.
     */
    @SerializedName("isVisible")
    private Boolean isVisible;
    @SerializedName("isDefault")
    private Boolean isDefault;
    @SerializedName("accountName")
    private String accountName;

    /**
     * Each order list is held as passed in, not copied, so later changes the caller makes to the
     * same list show up in this request.
     */
    @SerializedName("AccountsOrder")
    private List<String> accountsOrder;
    @SerializedName("DebitCardsOrder")
    private List<String> debitCardsOrder;
    @SerializedName("CreditCardsOrder")
    private List<String> creditCardsOrder;
    @SerializedName("PrePaidCardsOrder")
    private List<String> prePaidCardsOrder;
    @SerializedName("TermsDepositsOrder")
    private List<String> termsDepositsOrder;
    @SerializedName("LoansOrder")
    private List<String> loansOrder;

    /**
     * Unlike the sibling request classes, extendedProperties is the last parameter here. The six
     * order lists share one type, so passing them in the wrong order compiles but sends each list
     * under the wrong key.
     */
    public RequestAccountPersonalization(String customerNumber, String accountNumber, Boolean isVisible, Boolean isDefault, String accountName,
                                         List<String> accountsOrder, List<String> debitCardsOrder, List<String> creditCardsOrder, List<String> prePaidCardsOrder,
                                         List<String> termsDepositsOrder, List<String> loansOrder, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.accountNumber = accountNumber;
        this.isVisible = isVisible;
        this.isDefault = isDefault;
        this.accountName = accountName;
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

    /**
     * Returns the stored list itself, so edits made through it change what this request will send.
     */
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

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsVisible() {
        return isVisible;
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

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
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

    @Override
    public String toString() {
        // Includes the five single-account fields only; none of the order lists or the extended
        // properties are printed.
        return "RequestAccountPersonalization{" +
                "customerNumber='" + customerNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isVisible=" + isVisible +
                ", isDefault=" + isDefault +
                ", accountName='" + accountName + '\'' +
                '}';
    }
}

/*
 * Holds one account record as the network layer exchanges it. Gson maps each JSON key named in a
 * @SerializedName annotation onto the field below it, and Serializable lets instances also pass
 * through Java object serialization. An account carries optional loan, savings and card detail
 * objects next to common fields such as numbers, names, balances and display flags. Amounts and
 * identifiers stay as the strings received, and nothing here parses or validates them. Instances
 * sort by their order value through compareTo, so a list of accounts can be arranged with
 * Collections.sort.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.CardAccountDetail;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.Filters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Natural ordering looks only at order, so two accounts with equal order compare as 0 even when
 * every other field differs. A TreeSet or TreeMap built on this ordering keeps only one of several
 * accounts that share an order value.
 */
public class GenericAccount implements Serializable, Comparable<GenericAccount> {

    /**
     * Fixes the serialization stream version. Changing it makes previously serialized
     * GenericAccount instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    /**
     * Delegates to Integer.compareTo on order, ascending: an account with order 1 sorts before one
     * with order 3 because 1 compared to 3 is negative. Both order values must be non-null, since
     * a null on either side throws NullPointerException during sorting.
     */
    @Override
    public int compareTo(GenericAccount o) {
        return this.order.compareTo(o.order);
    }


    /**
     * Stays null unless the incoming data carries a LoanAccountDetail object, and the same holds
     * for the savings and card details below. The annotation string must match the key exactly;
     * the Java field itself can be renamed freely.
     */
    @SerializedName(value = "LoanAccountDetail")
    private LoanAccountDetail loanAccountDetail;

    @SerializedName(value = "SavingAccountDetail")
    private SavingAccountDetail savingAccountDetail;

    /**
     * The JSON key here is AccountDetail, not a card-specific name, so a search for the key will
     * not find this field under its Java name.
     */
    @SerializedName(value = "AccountDetail")
    private CardAccountDetail cardAccountDetail;

    @SerializedName(value = "SecurityCenterAccountNumber")
    private String securityCenterAccountNumber;

    @SerializedName(value = "TransactionalAccountNumber")
    private String transactionalAccountNumber;

    @SerializedName(value = "DisplayAccountNumber")
    private String displayAccountNumber;

    @SerializedName(value = "AccountTypeId")
    private String accountTypeId;

    @SerializedName(value = "AccountSubTypeId")
    private String accountSubTypeId;

    @SerializedName(value = "AccountType")
    private Integer accountType;

    @SerializedName(value = "AccountName")
    private String accountName;

    @SerializedName(value = "BranchId")
    private String branchId;

    @SerializedName(value = "BranchName")
    private String branchName;

    /**
     * Balances are kept as text, so sorting or summing them needs parsing first. As strings,
     * "10.00" sorts before "9.00" because '1' comes before '9'.
     */
    @SerializedName(value = "AvailableBalance")
    private String availableBalance;

    @SerializedName(value = "Balance")
    private String balance;

    @SerializedName(value = "Currency")
    private String currency;

    @SerializedName(value = "AccountStatus")
    private String accountStatus;

    @SerializedName(value = "RelatedAccountNumber")
    private String relatedAccountNumber;

    @SerializedName(value = "AccountHolderTypeId")
    private String accountHolderTypeId;

    @SerializedName(value = "Name")
    private String name;

    /**
     * Boxed Boolean, null when the key is absent. Unboxing it in an if statement then throws
     * NullPointerException, while Boolean.TRUE.equals(getDefault()) treats null as false. The same
     * applies to isVisible.
     */
    @SerializedName(value = "IsDefault")
    private Boolean isDefault;

    @SerializedName(value = "IsVisible")
    private Boolean isVisible;

    /**
     * Sole sort key used by compareTo. A null value here makes any sort that includes this account
     * throw.
     */
    @SerializedName(value = "Order")
    private Integer order;

    @SerializedName(value = "Filters")
    private Filters filters;

    /**
     * Starts as an empty list for objects built by the short constructor. The full constructor and
     * setExtendedProperties replace it with whatever list is passed, null included.
     */
    @SerializedName(value = "ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    @SerializedName(value = "CustomerName")
    private String customerName;

    /**
     * Assigns every field straight from its argument, with no checks or copies. The stored
     * extendedProperties is the caller's own list, and any argument may be null.
     */
    public GenericAccount(LoanAccountDetail loanAccountDetail, SavingAccountDetail savingAccountDetail, CardAccountDetail cardAccountDetail, String securityCenterAccountNumber, String transactionalAccountNumber, String displayAccountNumber, String accountTypeId, String accountSubTypeId, Integer accountType, String accountName, String branchId, String branchName, String availableBalance, String balance, String currency, String accountStatus, String relatedAccountNumber, String accountHolderTypeId, String name, Boolean isDefault, Boolean isVisible, Integer order, Filters filters, List<ExtendedPropertie> extendedProperties, String customerName) {
        this.loanAccountDetail = loanAccountDetail;
        this.savingAccountDetail = savingAccountDetail;
        this.cardAccountDetail = cardAccountDetail;
        this.securityCenterAccountNumber = securityCenterAccountNumber;
        this.transactionalAccountNumber = transactionalAccountNumber;
        this.displayAccountNumber = displayAccountNumber;
        this.accountTypeId = accountTypeId;
        this.accountSubTypeId = accountSubTypeId;
        this.accountType = accountType;
        this.accountName = accountName;
        this.branchId = branchId;
        this.branchName = branchName;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.currency = currency;
        this.accountStatus = accountStatus;
        this.relatedAccountNumber = relatedAccountNumber;
        this.accountHolderTypeId = accountHolderTypeId;
        this.name = name;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.order = order;
        this.filters = filters;
        this.extendedProperties = extendedProperties;
        this.customerName = customerName;
    }

    /**
     * Builds an account holding only name, display and transactional numbers, visibility, order
     * and default flag. Every other field stays null except extendedProperties, which keeps its
     * empty list, so callers of this path must not expect details, balances or currency.
     */
    public GenericAccount(String accountName, String displayAccountNumber, Boolean isVisible, Integer order, Boolean isDefault, String transactionalAccountNumber) {
        this.accountName = accountName;
        this.displayAccountNumber = displayAccountNumber;
        this.isVisible = isVisible;
        this.order = order;
        this.isDefault = isDefault;
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public String getAccountHolderTypeId() {
        return accountHolderTypeId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAccountSubTypeId() {
        return accountSubTypeId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public CardAccountDetail getCardAccountDetail() {
        return cardAccountDetail;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    /**
     * Returns the stored list itself, so additions or removals made through the result change this
     * account.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public Filters getFilters() {
        return filters;
    }

    public LoanAccountDetail getLoanAccountDetail() {
        return loanAccountDetail;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getRelatedAccountNumber() {
        return relatedAccountNumber;
    }

    public SavingAccountDetail getSavingAccountDetail() {
        return savingAccountDetail;
    }

    public String getSecurityCenterAccountNumber() {
        return securityCenterAccountNumber;
    }

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setAccountHolderTypeId(String accountHolderTypeId) {
        this.accountHolderTypeId = accountHolderTypeId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountSubTypeId(String accountSubTypeId) {
        this.accountSubTypeId = accountSubTypeId;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCardAccountDetail(CardAccountDetail cardAccountDetail) {
        this.cardAccountDetail = cardAccountDetail;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDisplayAccountNumber(String displayAccountNumber) {
        this.displayAccountNumber = displayAccountNumber;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setLoanAccountDetail(LoanAccountDetail loanAccountDetail) {
        this.loanAccountDetail = loanAccountDetail;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing order after the account sits in a sorted collection does not re-sort that
     * collection, and a TreeSet would then search for it in the wrong place.
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRelatedAccountNumber(String relatedAccountNumber) {
        this.relatedAccountNumber = relatedAccountNumber;
    }

    public void setSavingAccountDetail(SavingAccountDetail savingAccountDetail) {
        this.savingAccountDetail = savingAccountDetail;
    }

    public void setSecurityCenterAccountNumber(String securityCenterAccountNumber) {
        this.securityCenterAccountNumber = securityCenterAccountNumber;
    }

    public void setTransactionalAccountNumber(String transactionalAccountNumber) {
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Prints every field except extendedProperties. The loan and savings details print through
     * their own toString, which those classes do not override, so they appear as class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "GenericAccount{" +
                "loanAccountDetail=" + loanAccountDetail +
                ", savingAccountDetail=" + savingAccountDetail +
                ", cardAccountDetail=" + cardAccountDetail +
                ", securityCenterAccountNumber='" + securityCenterAccountNumber + '\'' +
                ", transactionalAccountNumber='" + transactionalAccountNumber + '\'' +
                ", displayAccountNumber='" + displayAccountNumber + '\'' +
                ", accountTypeId='" + accountTypeId + '\'' +
                ", accountSubTypeId='" + accountSubTypeId + '\'' +
                ", accountType=" + accountType +
                ", accountName='" + accountName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", branchName='" + branchName + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", currency='" + currency + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", relatedAccountNumber='" + relatedAccountNumber + '\'' +
                ", accountHolderTypeId='" + accountHolderTypeId + '\'' +
                ", name='" + name + '\'' +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                ", order=" + order +
                ", filters=" + filters +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}

/*
 * Describes a collateralized account as delivered in JSON, with each of its twenty-one fields
 * bound by Gson to a key of the same name in PascalCase, such as MaturityDate or
 * CoreAccountSuffix. Amounts and dates stay strings, while flags and small codes use boxed Boolean
 * and Integer, so any of them can be null when the key is missing. One constructor sets every
 * field positionally. After that the getters and setters expose each field one to one, and
 * toString dumps them all.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollateralizedAccount implements Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 4243980428576498617L;
    /**
     * Maturity and next debit dates stay in whatever text form the JSON uses; this class does no
     * date parsing or comparison.
     */
    @SerializedName("MaturityDate")
    private String maturityDate;
    @SerializedName("NextDebitDate")
    private String nextDebitDate;
    @SerializedName("CreditValue")
    private String creditValue;
    /**
     * Available balance and its sign flag arrive as separate values; nothing here keeps
     * availableBalanceIsPositive consistent with the text in availableBalance, and the setters can
     * change either one alone.
     */
    @SerializedName("AvailableBalance")
    private String availableBalance;
    /**
     * Boxed Boolean, so a missing key gives null; unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("AvailableBalanceIsPositive")
    private Boolean availableBalanceIsPositive;
    @SerializedName("Number")
    private String number;
    @SerializedName("Name")
    private String name;
    @SerializedName("Group")
    private String group;
    /**
     * Currency accompanies the balance strings but is not tied to them here, so a setter can
     * change it without touching any amount.
     */
    @SerializedName("Currency")
    private String currency;
    /**
     * Balance is paired with balanceIsPositive the same way available balance is paired with its
     * flag, again with no cross-check.
     */
    @SerializedName("Balance")
    private String balance;
    /**
     * Sequence, nature and productType are boxed Integers, so null marks a value that was not
     * provided, distinct from zero.
     */
    @SerializedName("Sequence")
    private Integer sequence;
    @SerializedName("Nature")
    private Integer nature;
    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;
    /**
     * The field is named isDefault, but its accessors are getDefault and setDefault, so bean
     * introspection sees a property called default.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;
    /**
     * The core-prefixed strings are stored as given; none is parsed, so the check digit in
     * coreAccountNumericWithCheckDigit is not verified here.
     */
    @SerializedName("CoreBranch")
    private String coreBranch;
    @SerializedName("CoreDisplayAccountNumber")
    private String coreDisplayAccountNumber;
    @SerializedName("CoreAccountType")
    private String coreAccountType;
    @SerializedName("ProductType")
    private Integer productType;
    @SerializedName("CoreAccountNumericWithCheckDigit")
    private String coreAccountNumericWithCheckDigit;
    /**
     * The opening date is text like the other dates, stored exactly as received.
     */
    @SerializedName("CoreDateAccountOpened")
    private String coreDateAccountOpened;
    @SerializedName("CoreAccountSuffix")
    private String coreAccountSuffix;

    /**
     * Takes all twenty-one fields positionally in declaration order. Runs of consecutive Strings,
     * such as number, name, group, currency and balance, mean a misplaced argument compiles
     * silently, and the Boolean and Integer parameters accept null without complaint.
     */
    public CollateralizedAccount(String maturityDate,
                                 String nextDebitDate,
                                 String creditValue,
                                 String availableBalance,
                                 Boolean availableBalanceIsPositive,
                                 String number,
                                 String name,
                                 String group,
                                 String currency,
                                 String balance,
                                 Integer sequence,
                                 Integer nature,
                                 Boolean balanceIsPositive,
                                 Boolean isDefault,
                                 String coreBranch,
                                 String coreDisplayAccountNumber,
                                 String coreAccountType,
                                 Integer productType,
                                 String coreAccountNumericWithCheckDigit,
                                 String coreDateAccountOpened,
                                 String coreAccountSuffix) {

        this.maturityDate = maturityDate;
        this.nextDebitDate = nextDebitDate;
        this.creditValue = creditValue;
        this.availableBalance = availableBalance;
        this.availableBalanceIsPositive = availableBalanceIsPositive;
        this.number = number;
        this.name = name;
        this.group = group;
        this.currency = currency;
        this.balance = balance;
        this.sequence = sequence;
        this.nature = nature;
        this.balanceIsPositive = balanceIsPositive;
        this.isDefault = isDefault;
        this.coreBranch = coreBranch;
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
        this.coreAccountType = coreAccountType;
        this.productType = productType;
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
        this.coreDateAccountOpened = coreDateAccountOpened;
        this.coreAccountSuffix = coreAccountSuffix;
    }


    public String getAvailableBalance() {
        return availableBalance;
    }

    public Boolean getAvailableBalanceIsPositive() {
        return availableBalanceIsPositive;
    }

    public String getBalance() {
        return balance;
    }

    public Boolean getBalanceIsPositive() {
        return balanceIsPositive;
    }

    public String getCoreAccountNumericWithCheckDigit() {
        return coreAccountNumericWithCheckDigit;
    }

    public String getCoreAccountSuffix() {
        return coreAccountSuffix;
    }

    public String getCoreAccountType() {
        return coreAccountType;
    }

    public String getCoreBranch() {
        return coreBranch;
    }

    public String getCoreDateAccountOpened() {
        return coreDateAccountOpened;
    }

    public String getCoreDisplayAccountNumber() {
        return coreDisplayAccountNumber;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the boxed flag as stored, possibly null; writing if (getDefault()) then throws
     * NullPointerException for a null value.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getGroup() {
        return group;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getName() {
        return name;
    }

    public Integer getNature() {
        return nature;
    }

    public String getNextDebitDate() {
        return nextDebitDate;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the boxed product type, null when absent; comparing it with == against an int
     * literal unboxes it and can throw.
     */
    public Integer getProductType() {
        return productType;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Setters replace one value at a time with no validation, so updating a balance and its sign
     * flag takes two separate calls.
     */
    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableBalanceIsPositive(Boolean availableBalanceIsPositive) {
        this.availableBalanceIsPositive = availableBalanceIsPositive;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
    }

    public void setCoreAccountNumericWithCheckDigit(String coreAccountNumericWithCheckDigit) {
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
    }

    public void setCoreAccountSuffix(String coreAccountSuffix) {
        this.coreAccountSuffix = coreAccountSuffix;
    }

    public void setCoreAccountType(String coreAccountType) {
        this.coreAccountType = coreAccountType;
    }

    public void setCoreBranch(String coreBranch) {
        this.coreBranch = coreBranch;
    }

    public void setCoreDateAccountOpened(String coreDateAccountOpened) {
        this.coreDateAccountOpened = coreDateAccountOpened;
    }

    public void setCoreDisplayAccountNumber(String coreDisplayAccountNumber) {
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Assigns isDefault directly; the parameter is named aDefault because default is a reserved
     * word in Java.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(Integer nature) {
        this.nature = nature;
    }

    public void setNextDebitDate(String nextDebitDate) {
        this.nextDebitDate = nextDebitDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Prints all twenty-one fields in declaration order; strings are wrapped in single quotes,
     * while Boolean and Integer values appear bare, and null shows as the text null.
     */
    @Override
    public String toString() {
        return "CollateralizedAccount{" +
                "maturityDate='" + maturityDate + '\'' +
                ", nextDebitDate='" + nextDebitDate + '\'' +
                ", creditValue='" + creditValue + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", availableBalanceIsPositive=" + availableBalanceIsPositive +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", group='" + group + '\'' +
                ", currency='" + currency + '\'' +
                ", balance='" + balance + '\'' +
                ", sequence=" + sequence +
                ", nature=" + nature +
                ", balanceIsPositive=" + balanceIsPositive +
                ", isDefault=" + isDefault +
                ", coreBranch='" + coreBranch + '\'' +
                ", coreDisplayAccountNumber='" + coreDisplayAccountNumber + '\'' +
                ", coreAccountType='" + coreAccountType + '\'' +
                ", productType=" + productType +
                ", coreAccountNumericWithCheckDigit='" + coreAccountNumericWithCheckDigit + '\'' +
                ", coreDateAccountOpened='" + coreDateAccountOpened + '\'' +
                ", coreAccountSuffix='" + coreAccountSuffix + '\'' +
                '}';
    }
}

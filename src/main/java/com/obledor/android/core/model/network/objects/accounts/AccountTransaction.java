/*
 * Represents one transaction line on an account, populated by Gson from JSON keys such as
 * DateTime, Value and Balance, or by one of two constructors. Every amount and date is kept as the
 * raw string received, so formatting, parsing and arithmetic happen elsewhere. The two
 * constructors differ only in whether credit and debit amounts are supplied. Otherwise the object
 * is a mutable bean whose getters and setters pass values straight through, including the list of
 * extended properties, which is shared by reference and not copied.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountTransaction implements Serializable {

    /**
     * Explicit serialization id; keep it stable or previously serialized transactions fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 4892337833101556878L;

    @SerializedName("TransactionalAccountNumber")
    private String transactionalAccountNumber;

    @SerializedName("AccountTransactionId")
    private String accountTransactionId;

    /**
     * Both timestamps are stored as received; this class neither parses nor validates their
     * format.
     */
    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("ValueDateTime")
    private String valueDateTime;

    @SerializedName("Description")
    private String description;

    /**
     * Value, CreditValue, DebitValue and Balance are all text, so a caller needing numbers must
     * parse them and handle null or malformed input itself.
     */
    @SerializedName("Value")
    private String value;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Balance")
    private String balance;

    @SerializedName("AccountTransactionTypeId")
    private String accountTransactionTypeId;

    @SerializedName("InputBranchId")
    private String inputBranchId;

    @SerializedName("DetailsLink")
    private DetailsLink detailsLink;

    /**
     * The empty-list initializer is overwritten by both constructors with whatever list is passed,
     * including null, so getExtendedProperties is not guaranteed to return a non-null list.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Only the second constructor assigns creditValue and debitValue; the first leaves both null
     * until a setter or Gson fills them.
     */
    @SerializedName("CreditValue")
    private String creditValue;

    @SerializedName("DebitValue")
    private String debitValue;

    /**
     * Twelve-argument form without credit and debit amounts. Its first ten parameters are
     * consecutive Strings, so a swapped argument still compiles; callers must follow this exact
     * order.
     */
    public AccountTransaction(
            String transactionalAccountNumber,
            String accountTransactionId,
            String dateTime,
            String valueDateTime,
            String description,
            String value,
            String currency,
            String balance,
            String accountTransactionTypeId,
            String inputBranchId,
            DetailsLink detailsLink,
            List<ExtendedPropertie> extendedProperties) {

        this.transactionalAccountNumber = transactionalAccountNumber;
        this.accountTransactionId = accountTransactionId;
        this.dateTime = dateTime;
        this.valueDateTime = valueDateTime;
        this.description = description;
        this.value = value;
        this.currency = currency;
        this.balance = balance;
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.inputBranchId = inputBranchId;
        this.detailsLink = detailsLink;
        this.extendedProperties = extendedProperties;
    }

    /**
     * Fourteen-argument form that also takes creditValue and debitValue, inserted between value
     * and currency. Arguments therefore sit in different positions than in the twelve-argument
     * form: currency moves from seventh to ninth, and every later String shifts by two.
     */
    public AccountTransaction(
            String transactionalAccountNumber,
            String accountTransactionId,
            String dateTime,
            String valueDateTime,
            String description,
            String value,
            String creditValue,
            String debitValue,
            String currency,
            String balance,
            String accountTransactionTypeId,
            String inputBranchId,
            DetailsLink detailsLink,
            List<ExtendedPropertie> extendedProperties) {

        this.transactionalAccountNumber = transactionalAccountNumber;
        this.accountTransactionId = accountTransactionId;
        this.dateTime = dateTime;
        this.valueDateTime = valueDateTime;
        this.description = description;
        this.value = value;
        this.creditValue = creditValue;
        this.debitValue = debitValue;
        this.currency = currency;
        this.balance = balance;
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.inputBranchId = inputBranchId;
        this.detailsLink = detailsLink;
        this.extendedProperties = extendedProperties;
    }


    public String getAccountTransactionId() {
        return accountTransactionId;
    }

    public String getAccountTransactionTypeId() {
        return accountTransactionTypeId;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDebitValue() {
        return debitValue;
    }

    public String getDescription() {
        return description;
    }

    public DetailsLink getDetailsLink() {
        return detailsLink;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this transaction.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getInputBranchId() {
        return inputBranchId;
    }

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public String getValue() {
        return value;
    }

    public String getValueDateTime() {
        return valueDateTime;
    }

    public void setAccountTransactionId(String accountTransactionId) {
        this.accountTransactionId = accountTransactionId;
    }

    public void setAccountTransactionTypeId(String accountTransactionTypeId) {
        this.accountTransactionTypeId = accountTransactionTypeId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDebitValue(String debitValue) {
        this.debitValue = debitValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsLink(DetailsLink detailsLink) {
        this.detailsLink = detailsLink;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setInputBranchId(String inputBranchId) {
        this.inputBranchId = inputBranchId;
    }

    public void setTransactionalAccountNumber(String transactionalAccountNumber) {
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDateTime(String valueDateTime) {
        this.valueDateTime = valueDateTime;
    }

    /**
     * Lists every field, including credit and debit values that may be null; detailsLink and each
     * list element are rendered through their own toString, and null fields appear as the text
     * null.
     */
    @Override
    public String toString() {
        return "AccountTransaction{" +
                "transactionalAccountNumber='" + transactionalAccountNumber + '\'' +
                ", accountTransactionId='" + accountTransactionId + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", valueDateTime='" + valueDateTime + '\'' +
                ", description='" + description + '\'' +
                ", value='" + value + '\'' +
                ", creditValue='" + creditValue + '\'' +
                ", debitValue='" + debitValue + '\'' +
                ", currency='" + currency + '\'' +
                ", balance='" + balance + '\'' +
                ", accountTransactionTypeId='" + accountTransactionTypeId + '\'' +
                ", inputBranchId='" + inputBranchId + '\'' +
                ", detailsLink=" + detailsLink +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}

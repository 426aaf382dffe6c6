/*
 * Holds one card transaction read from JSON by Gson, with its id, dates, description, amount,
 * currency and type id as raw Strings, plus a list of ExtendedPropertie entries. The list is the
 * only nested part. getExtendedProperties and setExtendedProperties hand the same list reference
 * in and out, so changes a caller makes to it show up in this object too. toString prints the
 * String fields quoted and passes the list to ListAppender.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import app.network.api.ListAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardTransaction implements Serializable {
    private static final long serialVersionUID = 4892337833101556878L;

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("Date")
    private String date;

    @SerializedName("ValueDate")
    private String valueDate;

    @SerializedName("Description")
    private String description;

    /**
     * The amount is text, not a number, so sorting or summing needs a parse by the caller; "10.5"
     * and "10.50" compare unequal as Strings.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("TransactionTypeId")
    private String transactionTypeId;

    /**
     * The empty ArrayList assigned here never survives a constructor call, because the only
     * constructor overwrites it with its argument. A null argument therefore leaves the field
     * null. An object Gson builds may also hold null here if the JSON lacks the ExtendedProperties
     * key, so check for null before iterating.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> ExtendedProperties = new ArrayList<>();

    /**
     * The list argument is stored by reference, not copied, so the caller and this object share it
     * from here on.
     */
    public CardTransaction(String transactionId, String date, String valueDate, String description, String amount, String currency, String transactionTypeId, List<ExtendedPropertie> ExtendedProperties) {
        this.transactionId = transactionId;
        this.date = date;
        this.valueDate = valueDate;
        this.description = description;
        this.amount = amount;
        this.currency = currency;
        this.transactionTypeId = transactionTypeId;
        this.ExtendedProperties = ExtendedProperties;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * This returns the stored list itself, so add or remove calls on the result change this
     * transaction's data.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return ExtendedProperties;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This replaces the reference without copying. Later edits to the passed list, through any
     * other holder, are seen here.
     */
    public void setExtendedProperties(List<ExtendedPropertie> ExtendedProperties) {
        this.ExtendedProperties = ExtendedProperties;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    @Override
    public String toString() {
        // ExtendedProperties has no quotes around it and goes to ListAppender.appendList with a
        // closing '}' char, unlike the string fields.
        return ListAppender.appendList(new StringBuilder("CardTransaction{transactionId='").append(transactionId)
                .append("', date='").append(date)
                .append("', valueDate='").append(valueDate)
                .append("', description='").append(description)
                .append("', amount='").append(amount)
                .append("', currency='").append(currency)
                .append("', transactionTypeId='").append(transactionTypeId)
                .append("', ExtendedProperties="), ExtendedProperties, '}');
    }
}

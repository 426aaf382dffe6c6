/*
 * Holds one payment card record as Gson reads it from JSON, with each field bound to a fixed key
 * by @SerializedName. Every value is stored exactly as deserialized, with no parsing or checks:
 * amounts and dates stay text, and codes stay nullable Integer objects. The class is Serializable,
 * so a whole card can be written as one object together with its extended property list. Getters
 * and setters only read and replace single fields, and toString prints every field as one line of
 * text.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No equals or hashCode is defined, so the identity versions from Object apply. Two cards parsed
 * from the same JSON are therefore not equal to each other, and matching them requires comparing a
 * field such as id explicitly.
 */
public class Card implements Serializable {

    /**
     * Fixes the Java serialization stream version. Changing it makes previously serialized cards
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    /**
     * Gson matches these keys exactly and case-sensitively. Renaming a Java field is harmless, but
     * editing a key string leaves that field null on the next parse without any error.
     */
    @SerializedName("CardProductName")
    private String cardProductName;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("CardAccountNumber")
    private String cardAccountNumber;
    @SerializedName("CurrentAccountNumber")
    private String currentAccountNumber;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Embossing")
    private String embossing;
    /**
     * The limit and balances are kept as strings, so no rounding, currency or number format is
     * applied in this class. Any arithmetic needs explicit parsing, which can fail on whatever
     * text the JSON carried.
     */
    @SerializedName("CreditLimit")
    private String creditLimit;
    @SerializedName("Balance")
    private String balance;
    /**
     * The key AvaibleBalance must stay exactly as written to match the incoming JSON, and the
     * field and accessor names follow the same spelling.
     */
    @SerializedName("AvaibleBalance")
    private String avaibleBalance;
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    /**
     * Status, type and network are boxed Integer codes whose meanings are not defined here. A
     * missing key leaves them null, and unboxing that null into an int throws
     * NullPointerException; usedTimesCount behaves the same way.
     */
    @SerializedName("CardStatus")
    private Integer cardStatus;
    @SerializedName("CardType")
    private Integer cardType;
    @SerializedName("CardNetwork")
    private Integer cardNetwork;
    @SerializedName("SituationDate")
    private String situationDate;
    @SerializedName("UsedTimesCount")
    private Integer usedTimesCount;
    @SerializedName("LastUseDate")
    private String lastUseDate;
    @SerializedName("StatementsValue")
    private String statementsValue;
    @SerializedName("AverageBalance")
    private String averageBalance;
    /**
     * Starts as an empty list, but both the constructor and setExtendedProperties replace this
     * reference with the caller's list, which may be null. Java serialization writes the list and
     * its elements with the card, so each element must itself be serializable.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    @SerializedName("Id")
    private String id;
    /**
     * Held as a String rather than a Boolean, so any selection check compares text instead of
     * testing a flag.
     */
    @SerializedName("IsSelected")
    private String isSelected;

    /**
     * Takes all 22 fields in declaration order and stores each argument as given, with no null
     * checks or copying. Many neighbouring parameters are String, so a swapped pair still compiles
     * and shows up only as misplaced data.
     */
    public Card(String cardProductName, String cardNumber, String cardAccountNumber, String currentAccountNumber, String currency, 
    String embossing, String creditLimit, String balance, String avaibleBalance, String issueDate, String expirationDate, 
    Integer cardStatus, Integer cardType, Integer cardNetwork, String situationDate, Integer usedTimesCount, String lastUseDate, String statementsValue, 
    String averageBalance, List<ExtendedPropertie> extendedProperties, String id, String isSelected) {
        this.cardProductName = cardProductName;
        this.cardNumber = cardNumber;
        this.cardAccountNumber = cardAccountNumber;
        this.currentAccountNumber = currentAccountNumber;
        this.currency = currency;
        this.embossing = embossing;
        this.creditLimit = creditLimit;
        this.balance = balance;
        this.avaibleBalance = avaibleBalance;
        this.issueDate = issueDate;
        this.expirationDate = expirationDate;
        this.cardStatus = cardStatus;
        this.cardType = cardType;
        this.cardNetwork = cardNetwork;
        this.situationDate = situationDate;
        this.usedTimesCount = usedTimesCount;
        this.lastUseDate = lastUseDate;
        this.statementsValue = statementsValue;
        this.averageBalance = averageBalance;
        // The passed list replaces the empty default, so passing null makes getExtendedProperties
        // return null.
        this.extendedProperties = extendedProperties;
        this.id = id;
        this.isSelected = isSelected;
    }


    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public String getAverageBalance() {
        return averageBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    public Integer getCardNetwork() {
        return cardNetwork;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getEmbossing() {
        return embossing;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * what toString and serialization see for this card.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getId() {
        return id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLastUseDate() {
        return lastUseDate;
    }

    public String getSituationDate() {
        return situationDate;
    }

    public String getStatementsValue() {
        return statementsValue;
    }

    public Integer getUsedTimesCount() {
        return usedTimesCount;
    }

    /**
     * Replaces only this text; balance and creditLimit are not kept in step with it.
     */
    public void setAvaibleBalance(String avaibleBalance) {
        this.avaibleBalance = avaibleBalance;
    }

    public void setAverageBalance(String averageBalance) {
        this.averageBalance = averageBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardAccountNumber(String cardAccountNumber) {
        this.cardAccountNumber = cardAccountNumber;
    }

    public void setCardNetwork(Integer cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardProductName(String cardProductName) {
        this.cardProductName = cardProductName;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setEmbossing(String embossing) {
        this.embossing = embossing;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up in this card.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public void setSituationDate(String situationDate) {
        this.situationDate = situationDate;
    }

    public void setStatementsValue(String statementsValue) {
        this.statementsValue = statementsValue;
    }

    public void setUsedTimesCount(Integer usedTimesCount) {
        this.usedTimesCount = usedTimesCount;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in declaration order. String fields are wrapped in single quotes,
        // Integer fields appear bare, nulls print as null, and the extended property list is
        // rendered by its own toString, so that part's format depends on the element type.
        return "Card{"
               + "cardProductName='" + cardProductName + '\'' + ", cardNumber='" + cardNumber + '\'' + ", cardAccountNumber='"
               + cardAccountNumber + '\'' + ", currentAccountNumber='" + currentAccountNumber + '\'' + ", currency='" + currency
               + '\'' + ", embossing='" + embossing + '\'' + ", creditLimit='" + creditLimit + '\'' + ", balance='" + balance + '\''
               + ", avaibleBalance='" + avaibleBalance + '\'' + ", issueDate='" + issueDate + '\''
               + ", expirationDate='" + expirationDate + '\'' + ", cardStatus=" + cardStatus + ", cardType=" + cardType
               + ", cardNetwork=" + cardNetwork + ", situationDate='" + situationDate + '\'' + ", usedTimesCount=" + usedTimesCount
               + ", lastUseDate='" + lastUseDate + '\'' + ", statementsValue='" + statementsValue + '\'' + ", averageBalance='"
               + averageBalance + '\'' + ", extendedProperties=" + extendedProperties + ", id='" + id + '\'' + ", isSelected='"
               + isSelected + '\'' + '}';
    }
}

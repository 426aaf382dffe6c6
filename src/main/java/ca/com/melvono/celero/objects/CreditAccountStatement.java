/*
 * Holds one credit-account statement entry as a mutable bean. Gson fills the fields from JSON by
 * their keys, the all-arguments constructor builds one directly, and plain getters and setters
 * read or replace each field. Amounts, dates and balances stay as the text supplied; nothing here
 * parses, validates or derives one field from another. Flags and counts use wrapper types, so a
 * key absent from the payload leaves null rather than false or 0. Java serialization of an
 * instance writes every field, including the nested DetailsLink, as one object graph.
 */
package ca.com.melvono.celero.objects;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;

import java.io.Serializable;

/**
 * One statement line of a credit account as received in JSON; every field is bound by the
 * SerializedName key above it, not by the Java field name.
 */
public class CreditAccountStatement implements Serializable {


    /**
     * Fixed so that instances written with Java serialization can still be read after compatible
     * field changes; altering this value makes previously stored instances fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2689129482603409900L;
    /**
     * The string in each SerializedName must match the JSON key character for character, including
     * its exact spelling; renaming the Java field is harmless, but editing the key silently stops
     * that field from being filled.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("ValueDate")
    private String valueDate;
    @SerializedName("Number")
    private String number;
    @SerializedName("OperationNumber")
    private String operationNumber;
    @SerializedName("DocumentNumber")
    private String documentNumber;
    @SerializedName("Description")
    private String description;
    /**
     * Kept as raw text from the payload, so any sum or comparison needs the caller to parse it; a
     * formatted variant is held separately in formatedValue.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("FormatedValue")
    private String formatedValue;
    @SerializedName("FormatedValueAfterTransaction")
    private String formatedValueAfterTransaction;
    /**
     * Boxed Boolean: unboxing it in a condition such as if (getValueIsPositive()) throws
     * NullPointerException when the key was absent, so callers check for null first; the same
     * holds for every Boolean and Integer field here.
     */
    @SerializedName("ValueIsPositive")
    private Boolean valueIsPositive;
    @SerializedName("BalanceAfterTransaction")
    private String balanceAfterTransaction;
    @SerializedName("TransactionCurrency")
    private String transactionCurrency;
    @SerializedName("EfectiveValue")
    private String efectiveValue;
    @SerializedName("EfectiveValueIsPositive")
    private Boolean efectiveValueIsPositive;
    @SerializedName("AssetCurreny")
    private Boolean assetCurreny;
    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;
    @SerializedName("ExtractDate")
    private String extractDate;
    @SerializedName("ExtractValue")
    private String extractValue;
    @SerializedName("AllowRecipientLookup")
    private Boolean allowRecipientLookup;
    /**
     * Boxed count, so a missing key yields null, which callers need to handle apart from an
     * explicit 0.
     */
    @SerializedName("NumberOfOperations")
    private Integer numberOfOperations;
    @SerializedName("OperationCode")
    private String operationCode;
    @SerializedName("Branch")
    private String branch;
    @SerializedName("Type")
    private Integer type;
    /**
     * Nested object stored by reference; Java serialization writes it along with this object, so a
     * non-null value must be of a serializable class or writing fails with
     * NotSerializableException.
     */
    @SerializedName("DetailsLink")
    private DetailsLink detailsLink;

    /**
     * Takes all 24 values positionally: sixteen are Strings and five are Booleans, so swapping two
     * neighbours of the same type still compiles and silently files data under the wrong field.
     */
    public CreditAccountStatement(String date, String valueDate, String number, String operationNumber,
                                  String documentNumber, String description, String value, String formatedValue,
                                  String formatedValueAfterTransaction, Boolean valueIsPositive,
                                  String balanceAfterTransaction, String transactionCurrency, String efectiveValue,
                                  Boolean efectiveValueIsPositive, Boolean assetCurreny, Boolean balanceIsPositive,
                                  String extractDate, String extractValue, Boolean allowRecipientLookup,
                                  Integer numberOfOperations, String operationCode, String branch, Integer type,
                                  DetailsLink detailsLink) {
        // Plain assignments with no defaults or checks, so a null argument leaves the field null,
        // just as a missing JSON key would.
        this.date = date;
        this.valueDate = valueDate;
        this.number = number;
        this.operationNumber = operationNumber;
        this.documentNumber = documentNumber;
        this.description = description;
        this.value = value;
        this.formatedValue = formatedValue;
        this.formatedValueAfterTransaction = formatedValueAfterTransaction;
        this.valueIsPositive = valueIsPositive;
        this.balanceAfterTransaction = balanceAfterTransaction;
        this.transactionCurrency = transactionCurrency;
        this.efectiveValue = efectiveValue;
        this.efectiveValueIsPositive = efectiveValueIsPositive;
        this.assetCurreny = assetCurreny;
        this.balanceIsPositive = balanceIsPositive;
        this.extractDate = extractDate;
        this.extractValue = extractValue;
        this.allowRecipientLookup = allowRecipientLookup;
        this.numberOfOperations = numberOfOperations;
        this.operationCode = operationCode;
        this.branch = branch;
        this.type = type;
        this.detailsLink = detailsLink;
    }

    /**
     * Accessors are ordered alphabetically rather than in field order; each returns the stored
     * reference as is, which may be null for any field the payload or constructor left empty.
     */
    public Boolean getAllowRecipientLookup() {
        return allowRecipientLookup;
    }

    public Boolean getAssetCurreny() {
        return assetCurreny;
    }

    public String getBalanceAfterTransaction() {
        return balanceAfterTransaction;
    }

    public Boolean getBalanceIsPositive() {
        return balanceIsPositive;
    }

    public String getBranch() {
        return branch;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public DetailsLink getDetailsLink() {
        return detailsLink;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getEfectiveValue() {
        return efectiveValue;
    }

    public Boolean getEfectiveValueIsPositive() {
        return efectiveValueIsPositive;
    }

    public String getExtractDate() {
        return extractDate;
    }

    public String getExtractValue() {
        return extractValue;
    }

    public String getFormatedValue() {
        return formatedValue;
    }

    public String getFormatedValueAfterTransaction() {
        return formatedValueAfterTransaction;
    }

    public String getNumber() {
        return number;
    }

    public Integer getNumberOfOperations() {
        return numberOfOperations;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public Integer getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValueDate() {
        return valueDate;
    }

    public Boolean getValueIsPositive() {
        return valueIsPositive;
    }


    /**
     * Each setter replaces a single field and keeps no related field in step, so updating value
     * changes neither formatedValue, valueIsPositive nor balanceAfterTransaction.
     */
    public void setAllowRecipientLookup(Boolean allowRecipientLookup) {
        this.allowRecipientLookup = allowRecipientLookup;
    }

    public void setAssetCurreny(Boolean assetCurreny) {
        this.assetCurreny = assetCurreny;
    }

    public void setBalanceAfterTransaction(String balanceAfterTransaction) {
        this.balanceAfterTransaction = balanceAfterTransaction;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsLink(DetailsLink detailsLink) {
        this.detailsLink = detailsLink;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setEfectiveValue(String efectiveValue) {
        this.efectiveValue = efectiveValue;
    }

    public void setEfectiveValueIsPositive(Boolean efectiveValueIsPositive) {
        this.efectiveValueIsPositive = efectiveValueIsPositive;
    }

    public void setExtractDate(String extractDate) {
        this.extractDate = extractDate;
    }

    public void setExtractValue(String extractValue) {
        this.extractValue = extractValue;
    }

    public void setFormatedValue(String formatedValue) {
        this.formatedValue = formatedValue;
    }

    public void setFormatedValueAfterTransaction(String formatedValueAfterTransaction) {
        this.formatedValueAfterTransaction = formatedValueAfterTransaction;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberOfOperations(Integer numberOfOperations) {
        this.numberOfOperations = numberOfOperations;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public void setValueIsPositive(Boolean valueIsPositive) {
        this.valueIsPositive = valueIsPositive;
    }

    /**
     * Lists every field in declaration order; String fields are wrapped in single quotes and the
     * rest are not, so a null date prints as date='null' while a null type prints as type=null.
     */
    @Override
    public String toString() {
        // detailsLink is appended through its own toString, so that part of the output follows
        // whatever DetailsLink prints.
        return "CreditAccountStatement{" +
                "date='" + date + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", number='" + number + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", documentNumber='" + documentNumber + '\'' +
                ", description='" + description + '\'' +
                ", value='" + value + '\'' +
                ", formatedValue='" + formatedValue + '\'' +
                ", formatedValueAfterTransaction='" + formatedValueAfterTransaction + '\'' +
                ", valueIsPositive=" + valueIsPositive +
                ", balanceAfterTransaction='" + balanceAfterTransaction + '\'' +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", efectiveValue='" + efectiveValue + '\'' +
                ", efectiveValueIsPositive=" + efectiveValueIsPositive +
                ", assetCurreny=" + assetCurreny +
                ", balanceIsPositive=" + balanceIsPositive +
                ", extractDate='" + extractDate + '\'' +
                ", extractValue='" + extractValue + '\'' +
                ", allowRecipientLookup=" + allowRecipientLookup +
                ", numberOfOperations=" + numberOfOperations +
                ", operationCode='" + operationCode + '\'' +
                ", branch='" + branch + '\'' +
                ", type=" + type +
                ", detailsLink=" + detailsLink +
                '}';
    }
}

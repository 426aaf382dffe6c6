/*
 * Carries one cheque book between JSON and the app. Gson binds each private field by the wire name
 * on its annotation, and callers read or change the fields through getters and setters that do no
 * checks or conversion. The full constructor sets every field at once. The no-arg constructor
 * leaves every field null except the extended property list, which starts empty. Ids, status and
 * dates are kept exactly as they arrive, with no parsing or validation.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one cheque book as read from or sent as JSON, each field bound to the wire name in its
 * SerializedName annotation. No serialVersionUID is declared, so the Java serialized form depends
 * on the class shape, and any field change breaks reading of older serialized copies.
 */
public class ChequeBook implements Serializable {

    /**
     * The wire name must match the JSON key exactly, case included; renaming the Java field does
     * not change binding while the annotation stays.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ChequeBookId")
    private String chequeBookId;
    @SerializedName("ChequeBookRequestId")
    private String chequeBookRequestId;
    /**
     * Boxed Integer, so a missing or null status stays null instead of becoming 0; callers that
     * unbox it must check for null first.
     */
    @SerializedName("ChequeBookStatus")
    private Integer chequeBookStatus;
    @SerializedName("DeliveryBranchId")
    private String deliveryBranchId;
    /**
     * The wire key spells "Chequebook" with a lower-case b, unlike the other ChequeBook keys, and
     * must keep that exact case to bind.
     */
    @SerializedName("ChequebookTypeId")
    private String chequebookTypeId;
    @SerializedName("Currency")
    private String currency;
    /**
     * Dates stay as raw strings, here and in the date fields below; any parsing, format check or
     * comparison is left to the caller.
     */
    @SerializedName("RequestDate")
    private String requestDate;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    @SerializedName("Name")
    private String name;
    /**
     * First and last cheque ids are separate strings; nothing here checks that they form a range
     * or that first comes before last.
     */
    @SerializedName("FirstChequeId")
    private String firstChequeId;
    @SerializedName("LastChequeId")
    private String lastChequeId;
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("ChequeBookStatusDate")
    private String chequeBookStatusDate;
    /**
     * Starts empty so that an instance built with the no-arg constructor can take additions at
     * once; the full constructor and the setter replace it with whatever list they get, null
     * included.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();


    /**
     * Assigns each argument to its field in order, with no checks and no copies; the list is kept
     * by reference, so later changes to it show here.
     */
    public ChequeBook(String accountNumber, String chequeBookId, String chequeBookRequestId, Integer chequeBookStatus, String deliveryBranchId, String chequebookTypeId, String currency, String requestDate, String expirationDate, String name, String firstChequeId, String lastChequeId, String issueDate, String chequeBookStatusDate, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.chequeBookId = chequeBookId;
        this.chequeBookRequestId = chequeBookRequestId;
        this.chequeBookStatus = chequeBookStatus;
        this.deliveryBranchId = deliveryBranchId;
        this.chequebookTypeId = chequebookTypeId;
        this.currency = currency;
        this.requestDate = requestDate;
        this.expirationDate = expirationDate;
        this.name = name;
        this.firstChequeId = firstChequeId;
        this.lastChequeId = lastChequeId;
        this.issueDate = issueDate;
        this.chequeBookStatusDate = chequeBookStatusDate;
        this.extendedProperties = extendedProperties;
    }

    /**
     * Gson can build instances through this constructor, so the empty-list default is in place
     * before JSON values are set.
     */
    public ChequeBook() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getChequeBookId() {
        return chequeBookId;
    }

    public String getChequeBookRequestId() {
        return chequeBookRequestId;
    }

    public Integer getChequeBookStatus() {
        return chequeBookStatus;
    }

    public String getChequeBookStatusDate() {
        return chequeBookStatusDate;
    }

    public String getChequebookTypeId() {
        return chequebookTypeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryBranchId() {
        return deliveryBranchId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        // Returns the live list rather than a copy, so a caller that adds to it changes this
        // cheque book.
        return extendedProperties;
    }

    public String getFirstChequeId() {
        return firstChequeId;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLastChequeId() {
        return lastChequeId;
    }

    public String getName() {
        return name;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setChequeBookId(String chequeBookId) {
        this.chequeBookId = chequeBookId;
    }

    public void setChequeBookRequestId(String chequeBookRequestId) {
        this.chequeBookRequestId = chequeBookRequestId;
    }

    public void setChequeBookStatus(Integer chequeBookStatus) {
        this.chequeBookStatus = chequeBookStatus;
    }

    public void setChequeBookStatusDate(String chequeBookStatusDate) {
        this.chequeBookStatusDate = chequeBookStatusDate;
    }

    public void setChequebookTypeId(String chequebookTypeId) {
        this.chequebookTypeId = chequebookTypeId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryBranchId(String deliveryBranchId) {
        this.deliveryBranchId = deliveryBranchId;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFirstChequeId(String firstChequeId) {
        this.firstChequeId = firstChequeId;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLastChequeId(String lastChequeId) {
        this.lastChequeId = lastChequeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    @Override
    public String toString() {
        // String fields are printed in quotes, so a null string shows as 'null', while the status
        // and the list print bare, the list through its own toString.
        return "ChequeBook{" +
                "accountNumber='" + accountNumber + '\'' +
                ", chequeBookId='" + chequeBookId + '\'' +
                ", chequeBookRequestId='" + chequeBookRequestId + '\'' +
                ", chequeBookStatus=" + chequeBookStatus +
                ", deliveryBranchId='" + deliveryBranchId + '\'' +
                ", chequebookTypeId='" + chequebookTypeId + '\'' +
                ", currency='" + currency + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", name='" + name + '\'' +
                ", firstChequeId='" + firstChequeId + '\'' +
                ", lastChequeId='" + lastChequeId + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", chequeBookStatusDate='" + chequeBookStatusDate + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}

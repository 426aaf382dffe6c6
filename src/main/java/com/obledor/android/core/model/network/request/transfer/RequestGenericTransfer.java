/*
 * Describes a money transfer as a flat set of fields: source account and branch, destination
 * account, IBAN and SWIFT, amount, beneficiary details, recurrence settings and contact data. Gson
 * writes each one under the capitalized key on its @SerializedName, together with the extended
 * properties given to RequestObject. Every value arrives through one positional constructor and
 * can then be replaced through a setter. No field is validated, defaulted or derived from another,
 * and amounts and dates are kept as strings, so the caller sets their format.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGenericTransfer extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("BranchId")
    private String branchId;
    /**
     * Three separate destination identifiers are held side by side; the class requires none of
     * them and does not check that they agree, so which ones to fill is up to the caller.
     */
    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;
    @SerializedName("DestinationIban")
    private String destinationIban;
    @SerializedName("DestinationSwift")
    private String destinationSwift;
    /**
     * Amount travels as text rather than as a number type, so no rounding or parsing happens here;
     * for example "10.50" is sent exactly as the string "10.50".
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    /**
     * Kept as a string and sent unchanged; no date format is parsed or enforced.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;
    @SerializedName("Description")
    private String description;
    /**
     * RecurrenceTypeId, EndDate and TotalRecurrences are separate fields with no cross-check, so
     * the class accepts any combination, including a count with no recurrence type.
     */
    @SerializedName("RecurrenceTypeId")
    private String recurrenceTypeId;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("ReasonId")
    private String reasonId;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Boxed so it can be left null; zero or negative counts are accepted as given.
     */
    @SerializedName("TotalRecurrences")
    private Integer totalRecurrences;
    @SerializedName("RecipientEmail")
    private String recipientEmail;
    @SerializedName("Phone")
    private String phone;
    /**
     * Both flags are boxed Booleans, so each has three states (true, false and null), and a null
     * one is not turned into false here. The JSON keys keep the Is prefix, while the accessors
     * below drop it.
     */
    @SerializedName("IsUrgent")
    private Boolean isUrgent;
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * Takes all twenty values by position with extendedProperties last, and most of them are
     * Strings, so swapping two arguments still compiles; callers must match the parameter order
     * exactly.
     */
    public RequestGenericTransfer(String accountNumber, String branchId, String destinationAccountNumber, String destinationIban, String destinationSwift, String amount, String currency, String date, String beneficiaryName, String beneficiaryAddress, String description, String recurrenceTypeId, String categoryId, String reasonId, String endDate, Integer totalRecurrences, String recipientEmail, String phone, Boolean isUrgent, Boolean isOwnAccount, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryAddress = beneficiaryAddress;
        this.description = description;
        this.recurrenceTypeId = recurrenceTypeId;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.recipientEmail = recipientEmail;
        this.phone = phone;
        this.isUrgent = isUrgent;
        this.isOwnAccount = isOwnAccount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCategoryId() {
        return categoryId;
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

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Named without the is prefix of its field, the same pattern used by getUrgent and by the two
     * matching setters.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getPhone() {
        return phone;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecurrenceTypeId() {
        return recurrenceTypeId;
    }

    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    public Boolean getUrgent() {
        return isUrgent;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Assigns the field directly; the parameter name differs from the field name, so no this
     * qualifier is needed.
     */
    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecurrenceTypeId(String recurrenceTypeId) {
        this.recurrenceTypeId = recurrenceTypeId;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public String toString() {
        // Prints all twenty fields of this class, with strings in single quotes and Integer and
        // Boolean values bare, so a null string appears as 'null' and a null number or flag as
        // null; the parent's extended properties are not included.
        return "RequestGenericTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", destinationIban='" + destinationIban + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", date='" + date + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", description='" + description + '\'' +
                ", recurrenceTypeId='" + recurrenceTypeId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", endDate='" + endDate + '\'' +
                ", totalRecurrences=" + totalRecurrences +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", phone='" + phone + '\'' +
                ", isUrgent=" + isUrgent +
                ", isOwnAccount=" + isOwnAccount +
                '}';
    }
}

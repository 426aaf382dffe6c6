/*
 * Builds the body of a transfer to another bank, either by copying each value out of an
 * OtherBankTransferInput or from a positional list of values. Gson writes it under the capitalized
 * keys on each field, together with the extended properties given to RequestObject. Unlike
 * RequestGenericTransfer, recurrence is carried as one nested Schedule object, which the
 * input-based constructor creates only when the input has schedule data. After construction every
 * field, including the schedule, can be replaced through its setter, and apart from that schedule
 * step nothing is validated or converted.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestOtherBankTransfer extends RequestObject {

    /**
     * Version identifier for Java serialization; it is static, so Gson, which skips static fields
     * by default, does not write it into the JSON body. If instances are stored with Java
     * serialization, changing it makes those stored under the current value unreadable.
     */
    private static final long serialVersionUID = -5155187113236225268L;

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("BranchId")
    private String branchId;
    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Description")
    private String description;
    @SerializedName("RecipientEmail")
    private String recipientEmail;
    /**
     * Sent under the key OwnAccount, without the Is prefix that RequestGenericTransfer uses for
     * the same flag, so the two requests produce different JSON for it.
     */
    @SerializedName("OwnAccount")
    private Boolean isOwnAccount;
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("DestinationIban")
    private String destinationIban;
    @SerializedName("DestinationSwift")
    private String destinationSwift;
    @SerializedName("IsUrgent")
    private Boolean isUrgent;
    @SerializedName("ReasonId")
    private String reasonId;
    /**
     * Nested object serialized as its own JSON object under Schedule; it is null when no schedule
     * was supplied.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Copies fifteen scalar values from the input one getter at a time, so a field added to both
     * classes needs a new line here or it stays null. A null input fails with a
     * NullPointerException on the very first call, before any field is set.
     */
    public RequestOtherBankTransfer(OtherBankTransferInput otherBankTransferInput) {
        super(otherBankTransferInput.getExtendedProperties());
        this.accountNumber = otherBankTransferInput.getAccountNumber();
        this.branchId = otherBankTransferInput.getBranchId();
        this.destinationAccountNumber = otherBankTransferInput.getDestinationAccountNumber();
        this.amount = otherBankTransferInput.getAmount();
        this.currency = otherBankTransferInput.getCurrency();
        this.description = otherBankTransferInput.getDescription();
        this.recipientEmail = otherBankTransferInput.getRecipientEmail();
        this.isOwnAccount = otherBankTransferInput.getOwnAccount();
        this.beneficiaryAddress = otherBankTransferInput.getBeneficiaryAddress();
        this.beneficiaryName = otherBankTransferInput.getBeneficiaryName();
        this.categoryId = otherBankTransferInput.getCategoryId();
        this.destinationIban = otherBankTransferInput.getDestinationIban();
        this.destinationSwift = otherBankTransferInput.getDestinationSwift();
        this.isUrgent = otherBankTransferInput.getUrgent();
        this.reasonId = otherBankTransferInput.getReasonId();

        // A Schedule is built only when the input carries schedule data; otherwise the field keeps
        // its default null and no empty schedule object is created. For example, an input whose
        // getScheduleInput() returns null yields a request whose schedule is null.
        if(otherBankTransferInput.getScheduleInput() != null){
            this.schedule = new Schedule(otherBankTransferInput.getScheduleInput());
        }
    }

    /**
     * Takes the values in alphabetical order of their names, a different order from both the
     * input-based constructor and RequestGenericTransfer, with the Schedule passed ready-made and
     * extendedProperties last; since most are Strings, a swapped argument still compiles.
     */
    public RequestOtherBankTransfer(String accountNumber, String amount, String beneficiaryAddress, String beneficiaryName, String branchId, String categoryId, String currency, String description, String destinationAccountNumber, String destinationIban, String destinationSwift, Boolean isOwnAccount, Boolean isUrgent, String reasonId, String recipientEmail, Schedule schedule, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.currency = currency;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
        // The Schedule reference is stored as given and may be null.
        this.schedule = schedule;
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

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    /**
     * Returns the same Schedule instance the request holds, so any change made to that object
     * shows up in this request.
     */
    public Schedule getSchedule() {
        return schedule;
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

    /**
     * Writes the field directly; the parameter name drops the is prefix, so no this qualifier is
     * needed.
     */
    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public String toString() {
        // Lists the fifteen scalar fields in the same alphabetical order as the second
        // constructor; the schedule and the parent's extended properties are not part of the
        // output.
        return "RequestOtherBankTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", destinationIban='" + destinationIban + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", isUrgent=" + isUrgent +
                ", reasonId='" + reasonId + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                '}';
    }
}

/*
 * Holds the fields of a transfer between a customer's own accounts and is serialized by Gson, with
 * each field written under the JSON key in its @SerializedName annotation. Each of the three
 * constructors fills every field and hands the extended-property list to RequestObject, and they
 * differ only in how the Schedule is obtained: built from the input's schedule data, passed in
 * ready-made, or put together from a periodicity type and two dates. The getters and setters read
 * and replace single fields with no checks, so a caller may change any value after construction
 * and before the request is serialized.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestOwnAccountTransfer extends RequestObject {
    /**
     * Fixes the class version identifier that Java serialization checks on read, so changing the
     * fields without changing this value will not by itself make older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = -5155187113236225268L;
    /**
     * The Java field names are camelCase while the wire keys are PascalCase, so renaming a field
     * is safe but changing an annotation value changes the JSON the receiver sees.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("BranchId")
    private String branchId;
    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;
    /**
     * The amount is kept as text and copied through without any parsing or checks, so its format
     * is whatever the caller or the input object provides.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Description")
    private String description;
    @SerializedName("RecipientEmail")
    private String recipientEmail;
    /**
     * A Boolean wrapper rather than a primitive, so the flag can stay null when the input leaves
     * it unset instead of defaulting to false.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;
    /**
     * Stays null when no schedule data is given; with Gson's default settings a null field is left
     * out of the JSON entirely.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Reads each value from the input once, at construction time, so later changes to the input
     * object do not reach this request; a null input fails at the super call with a
     * NullPointerException.
     */
    public RequestOwnAccountTransfer(OwnAccountTransferInput ownAccountTransferInput) {
        super(ownAccountTransferInput.getExtendedProperties());
        this.accountNumber = ownAccountTransferInput.getAccountNumber();
        this.branchId = ownAccountTransferInput.getBranchId();
        this.destinationAccountNumber = ownAccountTransferInput.getDestinationAccountNumber();
        this.amount = ownAccountTransferInput.getAmount();
        this.currency = ownAccountTransferInput.getCurrency();
        this.description = ownAccountTransferInput.getDescription();
        this.recipientEmail = ownAccountTransferInput.getRecipientEmail();
        this.isOwnAccount = ownAccountTransferInput.getOwnAccount();
        // Only builds a Schedule when schedule data is present, so an unscheduled transfer leaves
        // the field null rather than sending an empty schedule object.
        if (ownAccountTransferInput.getScheduleInput() != null) {
            this.schedule = new Schedule(ownAccountTransferInput.getScheduleInput());
        }
    }

    /**
     * Stores every argument as given, including the Schedule instance itself, so the caller is the
     * one who decides whether a schedule is sent at all.
     */
    public RequestOwnAccountTransfer(String accountNumber,
                                     String branchId,
                                     String destinationAccountNumber,
                                     String amount,
                                     String currency,
                                     String description,
                                     String recipientEmail,
                                     Boolean isOwnAccount,
                                     Schedule schedule,
                                     List<ExtendedPropertie> extendedPropertie) {
        super(extendedPropertie);

        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.schedule = schedule;
    }

    /**
     * Takes the start date, end date and periodicity type as separate strings and always builds a
     * Schedule from them, even when all three are null.
     */
    public RequestOwnAccountTransfer(String accountNumber,
                                     String branchId,
                                     String destinationAccountNumber,
                                     String amount,
                                     String currency,
                                     String startDate,
                                     String endDate,
                                     String description,
                                     String periodicityType,
                                     String recipientEmail,
                                     Boolean isOwnAccount,
                                     List<ExtendedPropertie> extendedPropertie) {
        super(extendedPropertie);

        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        // Wraps the periodicity type in a Periodicity and passes the dates with a fixed false
        // flag, so this constructor offers no way to set that flag or the first Periodicity
        // argument.
        this.schedule = new Schedule(new Periodicity("", periodicityType), false, startDate, endDate);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBranchId() {
        return branchId;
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

    /**
     * Reads the isOwnAccount field; the getter and setter use the name OwnAccount, which is the
     * spelling that callers and the input classes use.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Prints the eight scalar fields but leaves out the schedule and anything kept by
     * RequestObject, so log output does not show when a transfer is scheduled.
     */
    @Override
    public String toString() {
        return "RequestOwnAccountTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                '}';
    }
}

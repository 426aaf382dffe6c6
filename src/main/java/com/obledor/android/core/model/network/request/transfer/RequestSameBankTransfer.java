/*
 * Holds the fields of a transfer to another account at the same bank and is serialized by Gson,
 * with each field written under its @SerializedName key. It sends the same JSON keys as the
 * own-account transfer request, so a receiver tells the two apart by the endpoint or the
 * IsOwnAccount flag, not by the shape of the body. One constructor copies the values from a
 * SameBankTransferInput and builds the Schedule only when schedule data is present; the other
 * takes every value positionally, including a ready-made Schedule. The getters and setters read
 * and replace single fields with no checks.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSameBankTransfer extends RequestObject {

    /**
     * Version identifier checked by Java serialization, kept separate from the one in the
     * own-account request class.
     */
    private static final long serialVersionUID = -8656396193833955702L;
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
     * A Boolean wrapper, so null stays distinct from false when the source leaves the flag unset.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;
    /**
     * Null for a transfer with no schedule; with Gson's defaults the Schedule key is then left out
     * of the body.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Takes a snapshot of the input's values when the constructor runs; a null input throws a
     * NullPointerException at the super call before any field is set.
     */
    public RequestSameBankTransfer(SameBankTransferInput sameBankTransferInput) {
        super(sameBankTransferInput.getExtendedProperties());
        this.accountNumber= sameBankTransferInput.getAccountNumber();
        this.branchId= sameBankTransferInput.getBranchId();
        this.destinationAccountNumber= sameBankTransferInput.getDestinationAccountNumber();
        this.amount= sameBankTransferInput.getAmount();
        this.currency= sameBankTransferInput.getCurrency();
        this.description= sameBankTransferInput.getDescription();
        this.recipientEmail= sameBankTransferInput.getRecipientEmail();
        this.isOwnAccount= sameBankTransferInput.getOwnAccount();
        // Guards the Schedule constructor so that a transfer without schedule data keeps a null
        // schedule instead of an empty one.
        if(sameBankTransferInput.getScheduleInput()!=null) {
            this.schedule = new Schedule(sameBankTransferInput.getScheduleInput());
        }
    }

    /**
     * The parameter order puts isOwnAccount before recipientEmail, the reverse of the own-account
     * request's constructor, so copying a call between the two classes needs care with these two
     * arguments.
     */
    public RequestSameBankTransfer(String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, Boolean isOwnAccount, String recipientEmail, Schedule schedule, List<ExtendedPropertie> extendedPropertieList) {
        super(extendedPropertieList);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.isOwnAccount = isOwnAccount;
        this.recipientEmail = recipientEmail;
        this.schedule = schedule;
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

    /**
     * Writes the isOwnAccount field; the OwnAccount spelling in the accessor names matches what
     * the input class exposes.
     */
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
     * Leaves out the schedule and anything held by RequestObject, so the printed form cannot show
     * whether the transfer is scheduled.
     */
    @Override
    public String toString() {
        return "RequestSameBankTransfer{" +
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

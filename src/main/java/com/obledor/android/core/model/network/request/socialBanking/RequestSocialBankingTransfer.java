/*
 * Builds the body of a transfer to a contact identified by phone number. It is built either by
 * flattening a SocialBankingTransferInput or from explicit values. Gson writes the fields under
 * PascalCase keys, and an optional nested Schedule is included when the transfer is scheduled.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSocialBankingTransfer extends RequestObject {

    @SerializedName("SourceAccount")
    private String sourceAccount;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("BeneficiaryPhoneNumber")
    private String beneficiaryPhoneNumber;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    /**
     * Amount is kept as a String and passed through untouched. Neither constructor parses, rounds
     * or checks it.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("ReasonId")
    private String reasonId;

    /**
     * Stays null for an immediate transfer, and is then omitted under Gson's default settings.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Reads the input's getters once, at construction; later changes to the input object do not
     * reach this request. The input itself must be non-null, because its extended properties are
     * read first for the super call.
     */
    public RequestSocialBankingTransfer(SocialBankingTransferInput socialBankingTransferInput) {
        super(socialBankingTransferInput.getExtendedProperties());
        this.sourceAccount = socialBankingTransferInput.getSourceAccount();
        this.branchId = socialBankingTransferInput.getBranchId();
        // With no phone contact, the beneficiary phone number and name stay null. A present
        // contact must have a non-null number, since replace is called on it directly.
        if(socialBankingTransferInput.getPhoneContact() != null) {
            // Removes plain space characters only, e.g. "912 345 678" becomes "912345678". Other
            // separators such as dashes or tabs are left in.
            this.beneficiaryPhoneNumber = socialBankingTransferInput.getPhoneContact().getNumber().replace(" ", "");
            this.beneficiaryName = socialBankingTransferInput.getPhoneContact().getName();
        }
        this.amount = socialBankingTransferInput.getAmount();
        this.currency = socialBankingTransferInput.getCurrency();
        this.description = socialBankingTransferInput.getDescription();
        this.categoryId = socialBankingTransferInput.getCategoryId();
        this.reasonId = socialBankingTransferInput.getReasonId();
        // A Schedule is created from the schedule input only when one was given; otherwise the
        // transfer carries no schedule.
        if(socialBankingTransferInput.getScheduleInput() != null) {
            this.schedule = new Schedule(socialBankingTransferInput.getScheduleInput());
        }
    }

    /**
     * Stores each value exactly as given. Unlike the input-based constructor, it does not strip
     * spaces from the phone number.
     */
    public RequestSocialBankingTransfer(List<ExtendedPropertie> extendedProperties, String sourceAccount, String branchId, String beneficiaryPhoneNumber, String beneficiaryName, String amount, String currency, String description, String categoryId, String reasonId, Schedule schedule) {
        super(extendedProperties);
        this.sourceAccount = sourceAccount;
        this.branchId = branchId;
        this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
        this.beneficiaryName = beneficiaryName;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.schedule = schedule;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryPhoneNumber() {
        return beneficiaryPhoneNumber;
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

    public String getReasonId() {
        return reasonId;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * Also stores the value as given, without the space stripping done by the input-based
     * constructor.
     */
    public void setBeneficiaryPhoneNumber(String beneficiaryPhoneNumber) {
        this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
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

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    /**
     * Includes the beneficiary's phone number and name but not the parent's extended properties.
     * The schedule is printed through its own toString.
     */
    @Override
    public String toString() {
        return "RequestSocialBankingTransfer{" +
                "sourceAccount='" + sourceAccount + '\'' +
                ", branchId='" + branchId + '\'' +
                ", beneficiaryPhoneNumber='" + beneficiaryPhoneNumber + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", schedule=" + schedule +
                '}';
    }
}

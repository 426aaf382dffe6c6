/*
 * Describes a transfer to another bank: amount, beneficiary details, branch, category,
 * description, destination account with IBAN and SWIFT, two flags and a recipient email, on top of
 * the base transaction fields. It can be built from a full parameter list that chains through
 * BaseTransactionInput, or from loose values without BaseInput's constructor. It can also be built
 * from a list of ContactDetailValue entries whose numeric ids select which field each label value
 * fills. Each constructor here writes currency and account number through the base setters, since
 * those fields live in the base class.
 */
package com.obledor.android.core.model.input.transfers;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OtherBankTransferInput extends BaseTransactionInput {

    /**
     * Amount is kept as a String, so this class does no parsing or range check. Whatever text the
     * caller or a contact detail supplies is stored unchanged.
     */
    private String amount;
    private String beneficiaryAddress;
    private String beneficiaryName;
    private String branchId;
    private String categoryId;
    private String description;
    private String destinationAccountNumber;
    private String destinationIban;
    private String destinationSwift;
    /**
     * Boolean wrappers, so both flags can be null. The contact-detail constructor never sets them.
     */
    private Boolean isOwnAccount;
    private Boolean isUrgent;
    private String reasonId;
    private String recipientEmail;

    /**
     * Argument order does not follow field order. Currency sits between categoryId and
     * description, and accountNumber comes right after storeAndForwardDate, so positional calls
     * need care.
     */
    public OtherBankTransferInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, String amount, String beneficiaryAddress, String beneficiaryName, String branchId, String categoryId, String currency, String description, String destinationAccountNumber, String destinationIban, String destinationSwift, Boolean isOwnAccount, Boolean isUrgent, String reasonId, String recipientEmail) {
        super(languageId, extendedProperties, fingerprintHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        // Currency and account number are private to BaseTransactionInput, so they can only be set
        // through its setters after the ten-argument super call.
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
    }

    /**
     * Sets no base field except account number, currency, schedule and extended properties.
     * Language, credential, token and fingerprint headers are not set here, and the implicit
     * no-argument base constructor runs first.
     */
    public OtherBankTransferInput(String accountNumber, String amount, String beneficiaryAddress, String beneficiaryName, String branchId, String categoryId, String currency, String description, String destinationAccountNumber, String destinationIban, String destinationSwift, Boolean isOwnAccount, Boolean isUrgent, String reasonId, String recipientEmail, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        this.setAccountNumber(accountNumber);
        this.setCurrency(currency);
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
        this.setScheduleInput(scheduleInput);
        // Extended properties go through the inherited setter because no BaseInput constructor
        // receives them on this path.
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * Walks the list once and copies each entry's label value into the field its contact detail id
     * selects; ids with no case are skipped. A repeated id overwrites the earlier value: for
     * entries with id 5 and then 5 again, amount ends up holding the second label. categoryId,
     * destinationIban, destinationSwift, reasonId and both flags stay null. A null list throws
     * NullPointerException at the loop despite the annotation.
     */
    public OtherBankTransferInput(@NonNull List<ContactDetailValue> contactDetailValue) {
        for(ContactDetailValue cdv: contactDetailValue) {
            switch (cdv.getContactDetailId()) {
                case 2:
                    this.destinationAccountNumber = cdv.getLabelValue();
                    break;
                case 3:
                    this.beneficiaryName = cdv.getLabelValue();
                    break;
                case 5:
                    this.amount = cdv.getLabelValue();
                    break;
                case 6:
                    this.setCurrency(cdv.getLabelValue());
                    break;
                case 7:
                    this.branchId = cdv.getLabelValue();
                    break;
                case 15:
                    this.description = cdv.getLabelValue();
                    break;
                // Id 23 fills the base class account number, not destinationAccountNumber, which
                // id 2 fills.
                case 23:
                    this.setAccountNumber(cdv.getLabelValue());
                    break;
                case 26:
                    this.beneficiaryAddress = cdv.getLabelValue();
                    break;
                case 1002:
                    this.recipientEmail = cdv.getLabelValue();
                    break;
            }
        }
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

    /**
     * Getters for the two flags drop the is prefix, so they read as getOwnAccount and getUrgent,
     * with matching setters setOwnAccount and setUrgent.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public Boolean getUrgent() {
        return isUrgent;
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

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    /**
     * Prints only the fields declared in this class, so accountNumber, currency and the other base
     * values do not appear.
     */
    @Override
    public String toString() {
        return "OtherBankTransferInput{" +
                "amount='" + amount + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", categoryId='" + categoryId + '\'' +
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

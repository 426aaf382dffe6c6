/*
 * Describes an own-account transfer request: branch, destination account, amount, description,
 * recipient email, an own-account flag and a date, on top of the base transaction fields. Like the
 * other-bank transfer input, it can come from a full parameter list chained through
 * BaseTransactionInput, from loose values, or from ContactDetailValue entries keyed by numeric id.
 * It writes currency and account number through the base setters.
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

public class OwnAccountTransferInput extends BaseTransactionInput {

    private String branchId;
    private String destinationAccountNumber;
    /**
     * Amount is kept as text and stored without parsing or validation.
     */
    private String amount;
    private String description;
    private String recipientEmail;
    private Boolean isOwnAccount;
    /**
     * Only the full constructor and setDate assign date, so the other two constructors leave it
     * null.
     */
    private Date date;

    /**
     * Argument order differs from field order: currency comes between amount and description, and
     * accountNumber follows storeAndForwardDate.
     */
    public OwnAccountTransferInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean isOwnAccount, Date date) {
        super(languageId, extendedProperties, fingerprintHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.date = date;
    }

    /**
     * No language, credential, token or fingerprint headers are set on this path. Schedule and
     * extended properties are applied through the inherited setters after the implicit no-argument
     * base constructor.
     */
    public OwnAccountTransferInput(String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean isOwnAccount, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties){
        this.setCurrency(currency);
        this.setAccountNumber(accountNumber);
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.setScheduleInput(scheduleInput);
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * Walks the list once, copying each entry's label value into the field its id selects.
     * Unmatched ids are ignored, and a repeated id keeps the last value. Unlike the other-bank
     * mapping, branchId comes from id 1005 here, and ids 3, 7 and 26 have no case. A null list
     * throws NullPointerException at the loop, and isOwnAccount and date stay null.
     */
    public OwnAccountTransferInput(@NonNull List<ContactDetailValue> contactDetailValue) {
        for(ContactDetailValue cdv: contactDetailValue) {
            switch (cdv.getContactDetailId()) {
                case 2:
                    this.destinationAccountNumber = cdv.getLabelValue();
                    break;
                case 5:
                    this.amount = cdv.getLabelValue();
                    break;
                case 6:
                    this.setCurrency(cdv.getLabelValue());
                    break;
                case 15:
                    this.description = cdv.getLabelValue();
                    break;
                case 23:
                    this.setAccountNumber(cdv.getLabelValue());
                    break;
                case 1005:
                    this.branchId = cdv.getLabelValue();
                    break;
                case 1002:
                    this.recipientEmail = cdv.getLabelValue();
                    break;
            }
        }
    }

    public String getBranchId() {
        return branchId;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    /**
     * The flag's getter and setter are named getOwnAccount and setOwnAccount, without the field's
     * is prefix.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public Date getDate() {
        return date;
    }


    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Prints only this class's fields, including date, and none of the base values such as
     * accountNumber or currency.
     */
    @Override
    public String toString() {
        return "OwnAccountTransferInput{" +
                "branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", date=" + date +
                '}';
    }
}

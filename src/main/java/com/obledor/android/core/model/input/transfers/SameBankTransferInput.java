/*
 * Holds a same-bank transfer: the common transaction data handled by BaseTransactionInput plus
 * branch, destination account, amount, description, recipient email and an own-account flag. The
 * constructor first hands the shared values, from tag and headers through schedule and
 * store-and-forward date, to the base constructor, then sets account number and currency through
 * inherited setters, then stores its own fields.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A transfer to another customer's account in the same bank.
 */
public class SameBankTransferInput extends BaseTransactionInput {

    private String branchId;
    private String destinationAccountNumber;
    /**
     * The amount is a String, so no numeric parsing, rounding or range check happens in this
     * class.
     */
    private String amount;
    private String description;
    private String recipientEmail;
    private Boolean ownAccount;

    public SameBankTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean ownAccount) {
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        // These calls must follow super, which Java requires first; the source account and
        // currency are kept by the base class, not in fields here.
        setAccountNumber(accountNumber);
        setCurrency(currency);
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.ownAccount = ownAccount;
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

    public Boolean getOwnAccount() {
        return ownAccount;
    }
}

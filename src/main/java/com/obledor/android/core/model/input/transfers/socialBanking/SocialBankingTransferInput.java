/*
 * Holds a transfer to a phone contact: the common transaction data kept by BaseTransactionInput
 * plus source account, branch, a PhoneContact, amount, description, category and reason ids. After
 * the base constructor takes the tag, headers, credentials, schedule and other shared values, only
 * the currency is set on the base class; the source account is kept in this class's own field
 * rather than through setAccountNumber.
 */
package com.obledor.android.core.model.input.transfers.socialBanking;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A transfer to a phone contact.
 */
public class SocialBankingTransferInput extends BaseTransactionInput {

    private String sourceAccount;
    private String branchId;
    /**
     * Kept by reference, exactly as passed.
     */
    private PhoneContact phoneContact;
    /**
     * A String, so its format and sign are not checked here.
     */
    private String amount;
    private String description;
    /**
     * Category and reason ids are Strings and may be null.
     */
    private String categoryId;
    private String reasonId;

    public SocialBankingTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String sourceAccount, String branchId, PhoneContact phoneContact, String amount, String currency, String description, String categoryId, String reasonId) {
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        // Must come after super, which Java requires first in a constructor.
        setCurrency(currency);
        this.sourceAccount = sourceAccount;
        this.branchId = branchId;
        this.phoneContact = phoneContact;
        this.amount = amount;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public String getBranchId() {
        return branchId;
    }

    public PhoneContact getPhoneContact() {
        return phoneContact;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getReasonId() {
        return reasonId;
    }
}

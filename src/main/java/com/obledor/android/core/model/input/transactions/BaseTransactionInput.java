/*
 * Forms the shared base for transaction requests. It adds credential, token, schedule, favorite,
 * edit-cart, operation, store-and-forward date, account number and currency fields to what
 * BaseInput holds. Subclasses reach these private fields through the setters, as the transfer
 * inputs do for currency and account number. Each constructor that takes a language and extended
 * properties forwards them to BaseInput, and any field a constructor does not take stays null.
 */
package com.obledor.android.core.model.input.transactions;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BaseTransactionInput extends BaseInput {

    /**
     * All fields are reference types, so every one of them is null until a constructor or setter
     * assigns it.
     */
    private String credentialType;
    private String tokenValue;
    /**
     * The schedule is held as passed. The schedule-only constructor leaves language and extended
     * properties to the no-argument base constructor.
     */
    private ScheduleInput scheduleInput;
    private String favoriteId;
    private String editCartId;
    private String operationId;
    /**
     * A mutable java.util.Date held by reference, so the constructors and the setter keep the
     * caller's own object.
     */
    private Date storeAndForwardDate;
    private String accountNumber;
    private String currency;

    /**
     * Runs the implicit no-argument BaseInput constructor. The transfer inputs that build
     * themselves from contact details or loose values start from here and then fill fields through
     * setters.
     */
    public BaseTransactionInput() {
    }

    /**
     * Sets only the schedule, and every other field of this class stays null.
     */
    public BaseTransactionInput(ScheduleInput scheduleInput){
        this.scheduleInput = scheduleInput;
    }

    public BaseTransactionInput(Integer languageId, List<ExtendedPropertie> extendedProperties) {
        super(languageId, extendedProperties);
    }

    public BaseTransactionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput) {
        super(languageId, extendedProperties);
        this.scheduleInput = scheduleInput;
    }

    /**
     * Takes every field except account number and currency, which callers can add later with
     * setCurrency and setAccountNumber.
     */
    public BaseTransactionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
        super(languageId, extendedProperties);
        this.credentialType = credentialType;
        this.tokenValue = tokenValue;
        this.scheduleInput = scheduleInput;
        this.favoriteId = favoriteId;
        this.editCartId = editCartId;
        this.operationId = operationId;
        this.storeAndForwardDate = storeAndForwardDate;
    }

    /**
     * The only constructor that sets all nine fields of this class at once. It does not accept
     * fingerprint headers.
     */
    public BaseTransactionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, String currency) {
        super(languageId, extendedProperties);
        this.credentialType = credentialType;
        this.tokenValue = tokenValue;
        this.scheduleInput = scheduleInput;
        this.favoriteId = favoriteId;
        this.editCartId = editCartId;
        this.operationId = operationId;
        this.storeAndForwardDate = storeAndForwardDate;
        this.accountNumber = accountNumber;
        this.currency = currency;
    }

    /**
     * Takes the same fields as the nine-argument constructor above, plus fingerprint headers for
     * BaseInput. The transfer inputs chain into this one and then set currency and account number
     * themselves.
     */
    public BaseTransactionInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
        super(languageId, extendedProperties, fingerprintHeaders);
        this.credentialType = credentialType;
        this.tokenValue = tokenValue;
        this.scheduleInput = scheduleInput;
        this.favoriteId = favoriteId;
        this.editCartId = editCartId;
        this.operationId = operationId;
        this.storeAndForwardDate = storeAndForwardDate;
    }

    public BaseTransactionInput(@NonNull List<ContactDetailValue> contactDetailValue) {
        
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public ScheduleInput getScheduleInput() {
        return scheduleInput;
    }

    public void setScheduleInput(ScheduleInput scheduleInput) {
        this.scheduleInput = scheduleInput;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getEditCartId() {
        return editCartId;
    }

    public void setEditCartId(String editCartId) {
        this.editCartId = editCartId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public Date getStoreAndForwardDate() {
        return storeAndForwardDate;
    }

    public void setStoreAndForwardDate(Date storeAndForwardDate) {
        this.storeAndForwardDate = storeAndForwardDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Prints all nine fields of this class but none of the inherited BaseInput values.
     * scheduleInput appears through its own toString.
     */
    @Override
    public String toString() {
        return "BaseTransactionInput{" +
                "credentialType='" + credentialType + '\'' +
                ", tokenValue='" + tokenValue + '\'' +
                ", scheduleInput=" + scheduleInput +
                ", favoriteId='" + favoriteId + '\'' +
                ", editCartId='" + editCartId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", storeAndForwardDate=" + storeAndForwardDate +
                ", accountNumber='" + accountNumber + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}

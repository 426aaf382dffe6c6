/*
 * Names one transaction to fetch details for under an open banking consent: the bank by id and
 * name, the consent id with its token, the account and the transaction id, plus a UUID for the
 * request. The tag and extended properties go to BaseInput, and every other value is held
 * unchanged for the getters.
 */
package com.obledor.android.core.model.input.openBanking.details;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.UUID;

public class GetConsentAccountTransactionDetailsInput extends BaseInput {

    private static final long serialVersionUID = -1283625050207635746L;

    private Integer bankId;
    private String bankName;
    private String consentId;
    private String token;
    private String account;
    private String transactionId;
    /**
     * A UUID rather than a string, unlike the other ids here; it is stored as passed, and nothing
     * in this class generates one when it is null.
     */
    private UUID requestId;

    public GetConsentAccountTransactionDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer bankId, String bankName, String consentId, String token, String account, String transactionId, UUID requestId) {
        super(componentTag, extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
        this.consentId = consentId;
        this.token = token;
        this.account = account;
        this.transactionId = transactionId;
        this.requestId = requestId;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public UUID getRequestId() {
        return requestId;
    }
}

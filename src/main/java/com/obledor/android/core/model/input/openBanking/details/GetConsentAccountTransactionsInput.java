/*
 * Asks for the transactions of one account under an open banking consent: the bank by id and name,
 * the consent id and token, the account, and an AccountTransactionParameters object. The tag and
 * extended properties go to BaseInput, and every other value is stored unchanged for the getters.
 */
package com.obledor.android.core.model.input.openBanking.details;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountTransactionParameters;

import java.util.List;

public class GetConsentAccountTransactionsInput extends BaseInput {

    private static final long serialVersionUID = 4096692325804971315L;

    private Integer bankId;
    private String bankName;
    private String consentId;
    private String token;
    private String account;
    /**
     * Held by reference, so the caller's later changes to these parameters are seen by readers of
     * this input; unlike the details input there is no transaction id or request UUID here.
     */
    private AccountTransactionParameters accountTransactionParameters;

    public GetConsentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer bankId, String bankName, String consentId, String token, String account, AccountTransactionParameters accountTransactionParameters) {
        super(componentTag, extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
        this.consentId = consentId;
        this.token = token;
        this.account = account;
        this.accountTransactionParameters = accountTransactionParameters;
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

    public AccountTransactionParameters getAccountTransactionParameters() {
        return accountTransactionParameters;
    }
}

/*
 * Holds a list of consent ids for deletion together with the bank id and bank name. The
 * constructor passes null as BaseInput's extended properties list and offers no way to pass
 * headers. The token field is set only through setToken, after construction.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;

import java.util.List;

public class DeleteConsentInput extends BaseInput {

    /**
     * Not set by the constructor, so it is null until setToken is called.
     */
    private String token;
    private List<String> consents;

    private Integer bankId;
    private String bankName;

    /**
     * BaseInput receives ID and a null extended properties list. The consents list reference is
     * stored as given.
     */
    public DeleteConsentInput(Integer ID, List<String> consents, Integer bankId, String bankName) {
        super(ID, null);
        this.consents = consents;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public List<String> getConsents() {
        return consents;
    }

    public String getToken() {
        return token;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsents(List<String> consents) {
        this.consents = consents;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Includes the token and the whole consents list. An unset token prints as token='null'.
     */
    @Override
    public String toString() {
        return "DeleteConsentInput{" +
                "token='" + token + '\'' +
                ", consents=" + consents +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}

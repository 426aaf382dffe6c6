/*
 * Holds a consent id, bank id and bank name for recording a user consent, on top of the BaseInput
 * fields. The three constructors differ only in which BaseInput constructor they call:
 * no-argument, ID with extended properties, or that plus headers. All three values are stored
 * without checks and can be replaced through their setters.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InsertUserConsentInput extends BaseInput {

    private String consentId;

    /**
     * Boxed, so null is possible and callers must handle it before unboxing.
     */
    private Integer bankId;
    private String bankName;

    /**
     * Makes an implicit super() call, so ID, extended properties and headers take whatever
     * defaults BaseInput's no-argument constructor sets.
     */
    public InsertUserConsentInput(String consentId, Integer bankId, String bankName) {
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public InsertUserConsentInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String consentId, Integer bankId, String bankName) {
        super(ID, extendedPropertiesList);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Identical field setup to the constructors above, with headers also passed to BaseInput.
     */
    public InsertUserConsentInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String consentId, Integer bankId, String bankName) {
        super(ID, extendedPropertiesList, headers);
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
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

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    /**
     * Prints the consent id and bank name quoted and the bank id unquoted, for example bankId=null
     * when it is unset.
     */
    @Override
    public String toString() {
        return "InsertUserConsentInput{" +
                "consentId='" + consentId + '\'' +
                ", bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}

/*
 * Holds a token, consent id, bank id and bank name for a consent status request, on top of the
 * BaseInput fields. Three constructors choose between BaseInput's no-argument, two-argument and
 * three-argument forms. Unlike the other bank inputs, bankId is a String here.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetConsentStatusInput extends BaseInput {

    private String token;
    private String consentId;
    /**
     * A String, unlike the Integer bankId in the other bank inputs, so callers holding a number
     * must convert it first.
     */
    private String bankId;
    private String bankName;

    /**
     * Makes an implicit super() call, so the inherited ID, extended properties and headers keep
     * whatever BaseInput's no-argument constructor gives them.
     */
    public GetConsentStatusInput(String token, String consentId, String bankId, String bankName) {
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }


    public GetConsentStatusInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, String token, String consentId, String bankId, String bankName) {
        super(ID, extendedPropertiesList);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Sets the same four fields as the other constructors, and also passes the headers map through
     * to BaseInput.
     */
    public GetConsentStatusInput(Integer ID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, String> headers, String token, String consentId, String bankId, String bankName) {
        super(ID, extendedPropertiesList, headers);
        this.token = token;
        this.consentId = consentId;
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public String getBankId() {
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

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints all four fields in quotes, including the token, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "GetConsentStatusInput{" +
                "token='" + token + '\'' +
                ", consentId='" + consentId + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}

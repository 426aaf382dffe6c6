/*
 * Bundles the values for sending an OTP token: a transaction id, a map of string entries and an
 * optional delivery type id. It also carries the base language, extended properties and optional
 * fingerprint headers. The two constructors differ only in whether fingerprint headers reach
 * BaseInput.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SendOtpTokenInput extends BaseInput {
    private int transactionId;
    /**
     * The map is stored as given, not copied, so later changes by the caller show through the
     * getter and in toString.
     */
    private HashMap<String,String> hashMapForOtpToken;
    /**
     * Integer wrapper, so the delivery type may be null, unlike the primitive transaction id.
     */
    private Integer deliveryTypeId;

    public SendOtpTokenInput(Integer LanguageId, List<ExtendedPropertie> ExtendedProperties, int transactionId, HashMap<String, String> hashMapForOtpToken, Integer deliveryTypeId) {
        super(LanguageId,ExtendedProperties);
        this.transactionId = transactionId;
        this.hashMapForOtpToken = hashMapForOtpToken;
        this.deliveryTypeId = deliveryTypeId;
    }

    public SendOtpTokenInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, int transactionId, HashMap<String, String> hashMapForOtpToken, Integer deliveryTypeId) {
        super(languageId, extendedProperties, fingerprintHeaders);
        this.transactionId = transactionId;
        this.hashMapForOtpToken = hashMapForOtpToken;
        this.deliveryTypeId = deliveryTypeId;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public HashMap<String, String> getHashMapForOtpToken() {
        return hashMapForOtpToken;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setDeliveryTypeId(Integer deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setHashMapForOtpToken(HashMap<String, String> hashMapForOtpToken) {
        this.hashMapForOtpToken = hashMapForOtpToken;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * The map is printed through its own toString, so every key and value in it appears in the
     * output.
     */
    @Override
    public String toString() {
        return "SendOtpTokenInput{" +
                "transactionId=" + transactionId +
                ", hashMapForOtpToken=" + hashMapForOtpToken +
                ", deliveryTypeId=" + deliveryTypeId +
                '}';
    }
}

/*
 * Holds the numeric transaction id for a transaction configuration request, with the language,
 * extended properties and, optionally, fingerprint headers handed to BaseInput.
 */
package com.obledor.android.core.model.input.transactionConfiguration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class TransactionConfigurationInput extends BaseInput {

    /**
     * Primitive int, so it is never null, and both constructors require it.
     */
    private int transactionId;

    /**
     * Uses the two-argument base constructor, so no fingerprint headers are passed. Otherwise it
     * matches the next constructor.
     */
    public TransactionConfigurationInput(Integer LanguageId, List<ExtendedPropertie> ExtendedProperties, int transactionId) {
        super(LanguageId,ExtendedProperties);
        this.transactionId = transactionId;
    }

    public TransactionConfigurationInput(Integer languageId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> fingerprintHeaders, int transactionId) {
        super(languageId, extendedProperties, fingerprintHeaders);
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "TransactionConfigurationInput{" +
                "transactionId=" + transactionId +
                '}';
    }
}

/*
 * Request input for transaction authentication: a transaction-level flag, a transaction id and a
 * String-to-String map, stored after BaseInput takes the tag and extended properties.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class TransactionAuthenticationServiceInput extends BaseInput {

    private static final long serialVersionUID = 1755404966791092292L;

    private Boolean transactionLevel;
    private Integer transactionId;
    /**
     * The map is kept and returned by reference, so entries the caller adds later also appear
     * here.
     */
    private HashMap<String, String> hashMapForTransactionAuthentication;

    public TransactionAuthenticationServiceInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean transactionLevel, Integer transactionId, HashMap<String, String> hashMapForTransactionAuthentication) {
        super(componentTag, extendedProperties);
        this.transactionLevel = transactionLevel;
        this.transactionId = transactionId;
        this.hashMapForTransactionAuthentication = hashMapForTransactionAuthentication;
    }

    /**
     * Returns a boxed Boolean, so unlike most is-getters it can return null.
     */
    public Boolean isTransactionLevel() {
        return transactionLevel;
    }
    public Integer getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return hashMapForTransactionAuthentication;
    }
}

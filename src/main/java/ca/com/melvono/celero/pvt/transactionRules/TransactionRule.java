package ca.com.melvono.celero.pvt.transactionRules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so it can be passed in a Bundle or Intent; field names map to JSON keys through
 * SerializedName.
 */
public class TransactionRule implements Serializable{
    @SerializedName("ObledorTransactionId")
    private ArrayList<Integer> obledorTransactionId;

    @SerializedName("TransactionRuleSourceTargets")
    private ArrayList<TransactionRuleSourceTargets> transactionRuleSourceTargets;

    @SerializedName("TransactionType")
    private String transactionType;

    /**
     * Package-private; may be null if the JSON key is absent.
     */
    ArrayList<Integer> getObledorTransactionId() {
        return obledorTransactionId;
    }

    /**
     * Each entry pairs one source product with the destination products allowed for it.
     */
    ArrayList<TransactionRuleSourceTargets> getTransactionRuleSourceTargets() {
        return transactionRuleSourceTargets;
    }

    public String getTransactionType() {
        return transactionType;
    }
}

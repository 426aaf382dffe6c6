/*
 * Gson-mapped body of the rules request, holding a message, a success flag and the list of rules,
 * read through getters only.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionRulesResponse implements Serializable {

    @SerializedName("Message")
    private String message;
    @SerializedName("Success")
    private boolean success;
    /**
     * Stays null when the JSON lacks TransactionRules, since Gson leaves absent fields unset.
     */
    @SerializedName("TransactionRules")
    private ArrayList<TransactionRule> transactionRules;

    public String getMessage() {
        return message;
    }

    public ArrayList<TransactionRule> getTransactionRules() {
        return transactionRules;
    }

    public boolean isSuccess() {
        return success;
    }
}

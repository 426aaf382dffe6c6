/*
 * Request input that adds a transaction id and a string map, which Gson serialises as
 * TransactionId and TransactionData; the tag and extended properties go to BaseInput.
 */
package ca.com.melvono.celero.pvt.transactions;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Request of an e-mail token for one transaction; the e-mail counterpart of SendOtpTokenInput.
 */
public class SendEmailTokenInput extends BaseInput {
    @SerializedName("TransactionId")
    private int transactionId;
    @SerializedName("TransactionData")
    private HashMap<String, String> hashMapForEmailToken;

    /**
     * The map is stored as passed, not copied, so later changes by the caller appear in the
     * serialised body.
     */
    public SendEmailTokenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, int transactionId, HashMap<String, String> hashMapForEmailToken) {
        super(componentTag, extendedProperties);
        this.transactionId = transactionId;
        this.hashMapForEmailToken = hashMapForEmailToken;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getHashMapForEmailToken() {
        return hashMapForEmailToken;
    }
}

/*
 * Result of the auto-deposit contact lookup, filled by Gson and delivered inside
 * ResponseObjectResult to the listener of IsAutoDepositContactModel; legalName alone can also be
 * set in code.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep the server's JSON names via SerializedName. Success and Message describe the outcome
 * of the lookup itself.
 */
public class IsAutodepositContactResponse implements Serializable {

    @SerializedName("Message")
    private String Message;

    /**
     * Gson leaves this false when the key is absent, so isSuccess then returns false.
     */
    @SerializedName("Success")
    private boolean Success;

    /**
     * Null, not an empty list, when the server omits Items.
     */
    @SerializedName("Items")
    private List<GenericItem> Items;

    @SerializedName("LegalName")
    private String legalName;

    public List<GenericItem> getItems() {
        return Items;
    }

    public String getLegalName() {
        return this.legalName;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }
}

package ca.com.melvono.celero.pvt.etransfers.accept.model.result;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Pending transfer returned by the receive call. Its fields come from the serialized keys, and the
 * class only has getters, no setters.
 */
public class ReceiveETransferResult implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Amount")
    private Double amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * Salt comes back together with SecurityQuestion; both are kept as the raw strings received.
     */
    @SerializedName("Salt")
    private String salt;

    @SerializedName("SecurityQuestion")
    private String securityQuestion;

    @SerializedName("SenderName")
    private String senderName;

    /**
     * Stays false when the response omits the key, because the field initializer is the default.
     */
    @SerializedName("AuthenticationRequired")
    private boolean authenticationRequired = false;

    @SerializedName("Success")
    private boolean Success;


    @SerializedName("Items")
    private List<GenericItem> Items;

    /**
     * Amount is a boxed Double and returns null when the response has no Amount.
     */
    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public List<GenericItem> getItems() {
        return Items;
    }

    public String getMessage() {
        return Message;
    }

    public String getSalt() {
        return salt;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    public boolean isSuccess() {
        return Success;
    }


}

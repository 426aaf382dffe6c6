package ca.com.melvono.celero.pvt.etransfers.accept.model.result;

import bc.c_2;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Pending transfer returned by the receive call. Its fields come from the serialized keys, and the
 * class only has getters, no setters.
 */
public class ReceiveETransferResult implements Serializable {

    @c_2("Id")
    private String id;

    @c_2("Status")
    private String status;

    @c_2("Message")
    private String Message;

    @c_2("Amount")
    private Double amount;

    @c_2("Currency")
    private String currency;

    /**
     * Salt comes back together with SecurityQuestion; both are kept as the raw strings received.
     */
    @c_2("Salt")
    private String salt;

    @c_2("SecurityQuestion")
    private String securityQuestion;

    @c_2("SenderName")
    private String senderName;

    /**
     * Stays false when the response omits the key, because the field initializer is the default.
     */
    @c_2("AuthenticationRequired")
    private boolean authenticationRequired = false;

    @c_2("Success")
    private boolean Success;


    @c_2("Items")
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

/*
 * Receives the details of an incoming e-Transfer fulfil request: Gson maps the JSON keys onto the
 * fields, which are exposed only through getters. Fields whose keys are absent keep Java defaults,
 * null for objects and the Double amount and false for Success.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

public class ReceiveFulfillDetailsResult implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("RequestDate")
    private String requestDate;

    @SerializedName("SendBy")
    private String sendBy;

    @SerializedName("Status")
    private String status;

    /**
     * Amount is a nullable Double, so a caller that unboxes it must handle a missing value.
     */
    @SerializedName("Amount")
    private Double amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("EndToEndIdentification")
    private String endToEndIdentification;

    /**
     * Holds a list of generic items; getItems returns this same list object, so a caller's changes
     * to it show here too.
     */
    @SerializedName("Items")
    private List<GenericItem> Items;

    @SerializedName("Success")
    private boolean Success;

    @SerializedName("Message")
    private String Message;


    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }


    public String getEndToEndIdentification() {
        return endToEndIdentification;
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

    public String getRequestDate() {
        return requestDate;
    }

    public String getSendBy() {
        return sendBy;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return Success;
    }
}

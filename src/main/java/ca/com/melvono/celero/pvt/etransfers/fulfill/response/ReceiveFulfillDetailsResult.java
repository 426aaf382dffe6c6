package ca.com.melvono.celero.pvt.etransfers.fulfill.response;

import bc.c_2;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Fulfil details as returned by the server; amount is a boxed Double and may be null, while
 * Success defaults to false when absent.
 */
public class ReceiveFulfillDetailsResult implements Serializable {

    @c_2("Id")
    private String id;

    @c_2("SenderName")
    private String senderName;

    @c_2("RequestDate")
    private String requestDate;

    @c_2("SendBy")
    private String sendBy;

    @c_2("Status")
    private String status;

    @c_2("Amount")
    private Double amount;

    @c_2("Currency")
    private String currency;

    @c_2("EndToEndIdentification")
    private String endToEndIdentification;

    /**
     * Items and Message keep capitalized field names; the annotation, not the field name, maps
     * them.
     */
    @c_2("Items")
    private List<GenericItem> Items;

    @c_2("Success")
    private boolean Success;

    @c_2("Message")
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

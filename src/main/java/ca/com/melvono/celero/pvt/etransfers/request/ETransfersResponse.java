/*
 * Holds the server's reply to an e-transfer request, which Gson fills from the JSON keys named in
 * each @SerializedName annotation. It is Serializable, so it can be written with Java
 * serialization.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

public class ETransfersResponse implements Serializable {

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    @SerializedName(value = "ConfirmationNumber")
    private String confirmationNumber;

    public List<GenericItem> getItems() {
        return Items;
    }

    /**
     * Stays null when the reply has no "Items" key.
     */
    @SerializedName(value = "Items")
    private List<GenericItem> Items;


    public String getMessage() {
        return Message;
    }

    @SerializedName(value = "Message")
    private String Message;


    public boolean isSuccess() {
        return Success;
    }

    /**
     * A primitive boolean, so a reply without a "Success" key reads as false.
     */
    @SerializedName(value = "Success")
    private boolean Success;

    @SerializedName(value = "ServiceCharge")
    private String serviceCharge;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}

package ca.com.melvono.celero.pvt.etransfers.request;

import bc.c_2;

import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be passed in a Bundle or Intent; every field type must stay
 * serializable.
 */
public class ETransfersResponse implements Serializable {

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    @c_2(value = "ConfirmationNumber")
    private String confirmationNumber;

    public List<GenericItem> getItems() {
        return Items;
    }

    @c_2(value = "Items")
    private List<GenericItem> Items;


    public String getMessage() {
        return Message;
    }

    @c_2(value = "Message")
    private String Message;


    public boolean isSuccess() {
        return Success;
    }

    /**
     * Defaults to false when the key is absent from the response.
     */
    @c_2(value = "Success")
    private boolean Success;

    @c_2(value = "ServiceCharge")
    private String serviceCharge;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}

/*
 * Wraps the Payees array of a response as a list of PayeeObject. Gson fills it, and the
 * constructor and setter let code build or replace the list directly.
 */
package ca.com.melvono.celero.objects.payments.Payees;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayeeResponse implements Serializable {
    /**
     * Null when the response has no Payees key, so check for null before iterating. The getter
     * returns this same list.
     */
    @SerializedName("Payees")
    private List<PayeeObject> payeeObjectList;

    public PayeeResponse(List<PayeeObject> payeeObjectList) {
        this.payeeObjectList = payeeObjectList;
    }

    public List<PayeeObject> getPayeeObjectList() {
        return payeeObjectList;
    }

    public void setPayeeObjectList(List<PayeeObject> payeeObjectList) {
        this.payeeObjectList = payeeObjectList;
    }
}

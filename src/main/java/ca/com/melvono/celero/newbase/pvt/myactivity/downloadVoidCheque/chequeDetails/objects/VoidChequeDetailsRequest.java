/*
 * Request body holding one account number; Gson writes the field under the key AccountNumber, and
 * the value can be set only through the constructor.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoidChequeDetailsRequest implements Serializable {
    @SerializedName("AccountNumber")
    private String accountNumber;

    public VoidChequeDetailsRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}

/*
 * Body for the full card lock call; Gson writes it with the keys CardNumber and FullLock, with the
 * flag as a JSON boolean.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetFullCardLockRequest implements Serializable {

    @SerializedName("CardNumber")
    private final String cardNumber;
    @SerializedName("FullLock")
    private final boolean fullLock;

    public SetFullCardLockRequest(String cardNumber, boolean fullLock) {
        this.cardNumber = cardNumber;
        this.fullLock = fullLock
        ;
    }
}

package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects;

import serialization.JsonFieldName;

import java.io.Serializable;

/**
 * Request body for locking or unlocking a whole card; fullLock is serialized as "FullLock" and
 * cardNumber as "CardNumber".
 */
public class SetFullCardLockRequest implements Serializable {

    @JsonFieldName("CardNumber")
    private final String cardNumber;
    @JsonFieldName("FullLock")
    private final boolean fullLock;

    public SetFullCardLockRequest(String cardNumber, boolean fullLock) {
        this.cardNumber = cardNumber;
        this.fullLock = fullLock
        ;
    }
}

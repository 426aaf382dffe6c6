/*
 * Holds the arguments of a card lock change, built by one of two constructors: the short one
 * leaves merchants and provinces null, and the long one fills all five fields.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for locking or unlocking a card; each field is serialized under the key named in
 * its SerializedName annotation.
 */
public class SetCardLockRequest
{
    @SerializedName("CardNumber")
    private final String cardNumber;
    @SerializedName("Lock")
    private final boolean lock;
    @SerializedName("LockTypes")
    private final String[] lockTypes;
    /**
     * merchants and provinces are not final because the three-argument constructor leaves them
     * unset; unless Gson is set to serialize nulls, they are then left out of the JSON.
     */
    @SerializedName("Merchants")
    private String[] merchants;
    @SerializedName("Provinces")
    private String[] provinces;

    public SetCardLockRequest( String cardNumber, boolean lock, String[] lockTypes )
    {
        this.cardNumber = cardNumber;
        this.lock = lock;
        this.lockTypes = lockTypes;
    }

    public SetCardLockRequest( String cardNumber, boolean lock, String[] lockTypes, String[] merchants, String[] provinces )
    {
        this.cardNumber = cardNumber;
        this.lock = lock;
        this.lockTypes = lockTypes;
        this.merchants = merchants;
        this.provinces = provinces;
    }

}

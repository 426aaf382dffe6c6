package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for setting a card limit; each field is serialized under the key named in its
 * SerializedName annotation.
 */
public class SetCardLimitRequest
{
    /**
     * Fields are final and set only by the constructor, so an instance cannot change after it is
     * built.
     */
    @SerializedName("CardNumber")
    private final String cardNumber;
    @SerializedName("Limit")
    private final int limit;
    @SerializedName("LimitType")
    private final String limitType;

    public SetCardLimitRequest( String cardNumber, int limit, String limitType )
    {
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.limitType = limitType;
    }
}

/*
 * One delivery channel of a contact as parsed by Gson: the address is in Contact and its kind is
 * in Type, which callers can compare with EMAIL_TYPE or SMS_TYPE.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemContact implements Serializable {

    public static final String EMAIL_TYPE = "EMAIL";
    public static final String SMS_TYPE = "SMS";

    @SerializedName("Active") private Boolean active;
    @SerializedName("Contact") private String contact;
    @SerializedName("Type") private String type;

    public String getContact() {
        return contact;
    }
    public String getType() {
        return type;
    }
    /**
     * Returns the boxed value, which is null when the Active key is missing from the JSON.
     */
    public Boolean isActive() {return active;}

}

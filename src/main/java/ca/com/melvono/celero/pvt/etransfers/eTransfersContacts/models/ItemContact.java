package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import bc.c_2;

import java.io.Serializable;

public class ItemContact implements Serializable {

    public static final String EMAIL_TYPE = "EMAIL";
    public static final String SMS_TYPE = "SMS";

    @c_2("Active") private Boolean active;
    @c_2("Contact") private String contact;
    @c_2("Type") private String type;

    public String getContact() {
        return contact;
    }
    public String getType() {
        return type;
    }
    public Boolean isActive() {return active;}

}

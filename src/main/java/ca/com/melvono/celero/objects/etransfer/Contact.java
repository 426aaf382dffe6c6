/*
 * A type and value pair that sits in TransactionResponse's contact list and is set only by Gson
 * from the keys Type and Value.
 */
package ca.com.melvono.celero.objects.etransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {

    @SerializedName("Type")
    private String type;
    @SerializedName("Value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }


}

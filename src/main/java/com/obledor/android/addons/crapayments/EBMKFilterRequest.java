/*
 * Request object that carries one ID and one value, which Gson writes under the JSON keys "ID" and
 * "Value". The constructor sets both, and the setters can replace either later.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class EBMKFilterRequest extends RequestObject {

    @SerializedName("ID")
    private String iD;

    @SerializedName("Value")
    private String value;

    public EBMKFilterRequest(String iD, String value) {
        this.iD = iD;
        this.value = value;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

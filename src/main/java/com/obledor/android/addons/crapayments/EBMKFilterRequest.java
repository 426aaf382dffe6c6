package com.obledor.android.addons.crapayments;

import json.JsonFieldName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body holding one ID and value pair, serialised under the JSON names "ID" and "Value".
 */
public class EBMKFilterRequest extends RequestObject {

    @JsonFieldName("ID")
    private String iD;

    @JsonFieldName("Value")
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

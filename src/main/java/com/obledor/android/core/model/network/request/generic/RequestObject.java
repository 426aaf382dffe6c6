/*
 * Shared base of the request bodies: it holds the extended-property list that each subclass sends
 * under the key ExtendedProperties. It also makes each subclass Java-serializable.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestObject implements Serializable {

    private static final long serialVersionUID = 9140368265368394966L;
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    public RequestObject() {
    }

    public RequestObject(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "RequestObject{extendedProperties=" + extendedProperties + '}';
    }

}

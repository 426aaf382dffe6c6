/*
 * Request body that carries one new alias value, sent under the JSON key NewAliasValue, together
 * with the extended properties stored by the RequestObject superclass.
 */
package com.obledor.android.core.model.network.request.changeOmnichannelCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestChangeOmnichannelCode extends RequestObject {

    @SerializedName("NewAliasValue")
    private String newAliasValue;

    /**
     * Unlike most other requests here, the extended properties come first in the argument list.
     */
    public RequestChangeOmnichannelCode(List<ExtendedPropertie> extendedProperties, String newAliasValue) {
        super(extendedProperties);
        this.newAliasValue = newAliasValue;
    }

    public String getNewAliasValue() {
        return newAliasValue;
    }

    public void setNewAliasValue(String newAliasValue) {
        this.newAliasValue = newAliasValue;
    }

    @Override
    public String toString() {
        return "RequestChangeOmnichannelCode{" +
                "newAliasValue='" + newAliasValue + '\'' +
                '}';
    }
}

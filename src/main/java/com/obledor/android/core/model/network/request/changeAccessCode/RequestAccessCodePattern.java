/*
 * Asks for the pattern of one access code type, identified by the integer sent as
 * AccessCodeTypeId, along with the extended properties held by RequestObject. toString hands the
 * id and the closing brace to IntegerCharAppender.
 */
package com.obledor.android.core.model.network.request.changeAccessCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.IntegerCharAppender;

import java.util.List;

public class RequestAccessCodePattern extends RequestObject {

    /**
     * A boxed Integer, so null can be passed in and is stored unchanged.
     */
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    public RequestAccessCodePattern(List<ExtendedPropertie> extendedProperties, Integer accessCodeTypeId) {
        super(extendedProperties);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    @Override
    public String toString() {
        return IntegerCharAppender.appendInteger(new StringBuilder("RequestAccessCodePattern{accessCodeTypeId="),
                accessCodeTypeId, '}');
    }
}

/*
 * Holds the body of a registration request: an alias, an SMS token, the old and new access codes
 * and an access code type id, each sent under the JSON key in its @SerializedName annotation. The
 * constructor passes the extended properties to RequestObject and stores the rest unchecked.
 * Setters let any value be replaced afterwards.
 */
package com.obledor.android.core.model.network.request.registration;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestRegistration extends RequestObject {

    /**
     * Keys here mix cases, alias and smsToken in lower camel case and NewAcessCode in upper camel
     * case. Each is sent exactly as the annotation spells it, so the JSON key cannot be changed by
     * renaming the field.
     */
    @SerializedName("alias")
    private String alias;

    @SerializedName("smsToken")
    private String smsToken;

    @SerializedName("oldAcessCode")
    private String oldAccessCode;

    @SerializedName("NewAcessCode")
    private String newAccessCode;

    /**
     * Primitive int, unlike the boxed type ids in the other requests, so it can never be null and
     * Gson always writes it.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    public RequestRegistration(List<ExtendedPropertie> extendedProperties, String alias, String smsToken, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    @Override
    public String toString() {
        // Lists only this class's fields, without the extended properties kept by RequestObject.
        return "RequestRegistration{" +
                "alias='" + alias + '\'' +
                ", smsToken='" + smsToken + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}

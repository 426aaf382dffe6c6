/*
 * Gson-mapped body carrying a device id, a security key and an access-code type id, sent beside
 * the extended properties passed to RequestObject; it has the same fields as the delete request,
 * plus the key.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestRegisterNewBiometricAccessCode extends RequestObject {

    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * Held as a plain String and passed through unchanged; this class does no encoding of it.
     */
    @SerializedName("SecurityKey")
    private String securityKey;
    /**
     * The key string given to SerializedName is "AccessCodetypeId", with a lower-case t. It does
     * not match "AccessCodeTypeId" in the delete request, and each string must stay exactly as
     * written.
     */
    @SerializedName("AccessCodetypeId")
    private int accessCodetypeId;

    /**
     * The argument order is device id, security key, type id; the type id is a primitive int, so
     * the constructor cannot leave it unset.
     */
    public RequestRegisterNewBiometricAccessCode(List<ExtendedPropertie> requestExtendedProperties, String deviceId, String securityKey, int accessCodetypeId) {
        super(requestExtendedProperties);
        this.deviceId = deviceId;
        this.securityKey = securityKey;
        this.accessCodetypeId = accessCodetypeId;
    }


    public int getAccessCodetypeId() {
        return accessCodetypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    /**
     * The getter and setter keep the lower-case t of the field name, so renaming them changes the
     * calling code, not the JSON key.
     */
    public void setAccessCodetypeId(int accessCodetypeId) {
        this.accessCodetypeId = accessCodetypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    @Override
    public String toString() {
        return "RequestRegisterNewBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", securityKey='" + securityKey + '\'' +
                ", accessCodetypeId=" + accessCodetypeId +
                '}';
    }
}

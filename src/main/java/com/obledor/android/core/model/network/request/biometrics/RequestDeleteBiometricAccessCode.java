/*
 * Gson-mapped body naming a device and an access-code type id, sent beside the extended properties
 * passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDeleteBiometricAccessCode extends RequestObject {

    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * It is a primitive int, so it is never null and is serialized as a number even when it is 0;
     * the key spelling "AccessCodeTypeId" differs from the one in the registration request.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    public RequestDeleteBiometricAccessCode(List<ExtendedPropertie> requestExtendedProperties, String deviceId, int accessCodeTypeId) {
        super(requestExtendedProperties);
        this.deviceId = deviceId;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Prints both own fields, with the device id in quotes.
     */
    @Override
    public String toString() {
        return "RequestDeleteBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}

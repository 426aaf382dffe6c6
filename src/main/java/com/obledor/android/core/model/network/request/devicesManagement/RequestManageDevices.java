/*
 * Holds a device management request made of an access code status and a Credential. They are sent
 * under the keys AccessCodeStatus and DevicesCredential together with the extended properties kept
 * by RequestObject.
 */
package com.obledor.android.core.model.network.request.devicesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.devicesManagement.Credential;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestManageDevices extends RequestObject {

    /**
     * Boxed Integer, so the status may be left null; the values it takes are not defined here.
     */
    @SerializedName("AccessCodeStatus")
    private Integer accessCodeStatus;
    @SerializedName("DevicesCredential")
    private Credential devicesCredential;

    public RequestManageDevices(List<ExtendedPropertie> extendedProperties, Integer accessCodeStatus, Credential devicesCredential) {
        super(extendedProperties);
        this.accessCodeStatus = accessCodeStatus;
        this.devicesCredential = devicesCredential;
    }

    public Integer getAccessCodeStatus() {
        return accessCodeStatus;
    }

    public Credential getDevicesCredential() {
        return devicesCredential;
    }

    public void setAccessCodeStatus(Integer accessCodeStatus) {
        this.accessCodeStatus = accessCodeStatus;
    }

    public void setDevicesCredential(Credential devicesCredential) {
        this.devicesCredential = devicesCredential;
    }

    @Override
    public String toString() {
        // The credential part of the text comes from Credential's own toString, so whatever that
        // method prints appears here.
        return "RequestManageDevices{" +
                "accessCodeStatus=" + accessCodeStatus +
                ", devicesCredential=" + devicesCredential +
                '}';
    }

}

/*
 * Holds the fields of a password recovery call for Gson to write as a JSON body under the keys in
 * the annotations: device details, an alias, an IP address, latitude and longitude as strings, and
 * a list of credentials. Either constructor fills every field in one step. The second constructor
 * also hands a list of extended properties to RequestObject, while the first lets the parent's
 * no-argument constructor run. Getters and setters read and replace the same references, so the
 * object can still be adjusted after construction and before it is sent.
 */
package com.obledor.android.core.model.network.request.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.ArrayList;
import java.util.List;

/**
 * RequestPasswordRecovery data container.
 */
public class RequestPasswordRecovery extends RequestObject {
    /**
     * Each SerializedName gives the exact key written to the request body, so renaming a field in
     * Java leaves the wire name unchanged, while editing the annotation changes it.
     */
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("Ip")
    private String ip;
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Lon")
    private String lon;
    /**
     * Starts as an empty ArrayList, but both constructors overwrite it with the argument exactly
     * as passed, so a null argument leaves this field null rather than empty.
     */
    @SerializedName("Credentials")
    private List<AuthCredential> credentials = new ArrayList<>();

    public RequestPasswordRecovery(DeviceInfo deviceInfo,
                                   String alias,
                                   String ip,
                                   String lat,
                                   String lon,
                                   List<AuthCredential> credentials) {
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.credentials = credentials;
    }

    public RequestPasswordRecovery(List<ExtendedPropertie> extendedProperties, DeviceInfo deviceInfo,
                                   String alias,
                                   String ip,
                                   String lat,
                                   String lon,
                                   List<AuthCredential> credentials) {
        super(extendedProperties);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.credentials = credentials;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what this request will
     * serialize.
     */
    public List<AuthCredential> getCredentials() {
        return credentials;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getIp() {
        return ip;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show up in
     * this request.
     */
    public void setCredentials(List<AuthCredential> credentials) {
        this.credentials = credentials;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        // Lists all six fields; latitude 40.4 and longitude -3.7 print as lat='40.4', lon='-3.7',
        // and nested objects print through their own toString.
        return "RequestPasswordRecovery{" +
                "deviceInfo=" + deviceInfo +
                ", alias='" + alias + '\'' +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}

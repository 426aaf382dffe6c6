/*
 * Holds a login request with device details, alias, an IP string, coordinates and an optional list
 * of authentication credentials, written to JSON under the keys in @SerializedName. Extended
 * properties go to the RequestObject parent through its constructor. The two constructors differ
 * only in whether credentials are set.
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestLogin extends RequestObject {

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("Ip")
    private String ip;
    /**
     * Latitude and longitude travel as strings, with no parsing or range check here.
     */
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Lon")
    private String lon;
    /**
     * Stays null when the six-argument constructor is used, until setCredentials is called.
     */
    @SerializedName("Credentials")
    private List<AuthCredential> credentials;

    public RequestLogin(List<ExtendedPropertie> extendedProperties, DeviceInfo deviceInfo, String alias, String ip, String lat, String lon) {
        super(extendedProperties);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Same as the shorter constructor, but it also stores the credentials list by reference.
     */
    public RequestLogin(List<ExtendedPropertie> extendedProperties, DeviceInfo deviceInfo, String alias, String ip, String lat, String lon, List<AuthCredential> credentials) {
        super(extendedProperties);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.credentials = credentials;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<AuthCredential> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<AuthCredential> credentials) {
        this.credentials = credentials;
    }

    @Override
    public String toString() {
        // Lists only the fields declared here; the extended properties held by RequestObject are
        // not printed.
        return "RequestLogin{" +
                "deviceInfo=" + deviceInfo +
                ", alias='" + alias + '\'' +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}

/*
 * Carries the data for a request about which credentials are available for an alias: the alias
 * value and id, an IP string, coordinates, an agent string, device details and a list of extended
 * properties. A caller fills the fields through the constructor or the setters, and Gson writes
 * each field under the key in its @SerializedName. The getters and setters only read and write
 * fields without checks, so nulls pass straight through.
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;

import java.util.List;
import java.util.UUID;

public class RequestAliasAvailableCredentials {

    @SerializedName("AliasValue")
    private String aliasValue;

    /**
     * Gson's built-in UUID adapter writes this in the standard hyphenated string form.
     */
    @SerializedName("AliasId")
    private UUID aliasId;

    @SerializedName("Ip")
    private String ip;

    /**
     * Coordinates are kept as strings, so they go out as JSON strings rather than numbers, and no
     * format or range is checked here.
     */
    @SerializedName("Lat")
    private String lat;

    @SerializedName("Lon")
    private String lon;

    @SerializedName("Agent")
    private String agent;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * The field name differs from its JSON key "ExtendedProperties", so renaming the field keeps
     * the wire format while editing the annotation changes it. The element type is
     * ExtendedProperty, not the ExtendedPropertie type that RequestObject's constructor takes.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> aliasExtendedProperties;

    /**
     * Agent comes after lon in the parameter order. The list is stored by reference, so later
     * changes to the caller's list show up in the request.
     */
    public RequestAliasAvailableCredentials(String aliasValue,
                                            UUID aliasId,
                                            String ip,
                                            String lat,
                                            String lon,
                                            String agent,
                                            DeviceInfo deviceInfo,
                                            List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasValue = aliasValue;
        this.aliasId = aliasId;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.agent = agent;
        this.deviceInfo = deviceInfo;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public String getAgent() {
        return agent;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public UUID getAliasId() {
        return aliasId;
    }

    public String getAliasValue() {
        return aliasValue;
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

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAliasId(UUID aliasId) {
        this.aliasId = aliasId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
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
        // A null field prints as the word null, and the list prints through its elements' own
        // toString.
        return "RequestAliasAvailableCredentials{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasId=" + aliasId +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", agent='" + agent + '\'' +
                ", deviceInfo=" + deviceInfo +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}

/*
 * Describes the device and app environment: operating system and version, alias, app version,
 * build, connection, device id and name, IP address, and a free-form map of extra attributes. Each
 * field is bound by Gson to the JSON key in its annotation and is stored exactly as passed to the
 * constructor or setters. toString prints every field, including the whole attribute map.
 */
package com.obledor.android.core.model.network.objects.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class LoggerContext implements Serializable {
    @SerializedName("Os")
    private String os;
    @SerializedName("OsVersion")
    private String osVersion;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("Build")
    private String build;
    @SerializedName("Connection")
    private String connection;
    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * Unlike the other keys this one starts in lower case; Gson matches keys exactly, so the JSON
     * must use deviceName as written.
     */
    @SerializedName("deviceName")
    private String deviceName;
    /**
     * The field name iP yields accessors getiP and setiP, while the annotation fixes the JSON key
     * as IP regardless.
     */
    @SerializedName("IP")
    private String iP;
    /**
     * Declared as HashMap rather than Map, so the constructor and setter accept only that class
     * and Gson builds a HashMap when reading; keys and values are both strings, so numbers or
     * nested objects must be converted before going in.
     */
    @SerializedName("AttributesBag")
    private HashMap<String, String> attributesBag;

    public LoggerContext(String os, String osVersion, String alias, String appVersion, String build, String connection,
                         String deviceId, String deviceName, String iP, HashMap<String, String> attributesBag) {
        this.os = os;
        this.osVersion = osVersion;
        this.alias = alias;
        this.appVersion = appVersion;
        this.build = build;
        this.connection = connection;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.iP = iP;
        this.attributesBag = attributesBag;
    }

    public String getAlias() {
        return alias;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the held map itself, so entries put through it show up in this context and in any
     * later serialization.
     */
    public HashMap<String, String> getAttributesBag() {
        return attributesBag;
    }

    public String getBuild() {
        return build;
    }

    public String getConnection() {
        return connection;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getiP() {
        return iP;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAttributesBag(HashMap<String, String> attributesBag) {
        this.attributesBag = attributesBag;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setiP(String iP) {
        this.iP = iP;
    }

    @Override
    public String toString() {
        return "LoggerContext{" +
                "os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", alias='" + alias + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", build='" + build + '\'' +
                ", connection='" + connection + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", iP='" + iP + '\'' +
                ", attributesBag=" + attributesBag +
                '}';
    }
}

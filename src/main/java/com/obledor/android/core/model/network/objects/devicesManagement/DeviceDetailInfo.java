/*
 * Carries the details of one registered device as mapped from JSON: identifiers, model, OS,
 * application, family, a status code with its description, and creation and update timestamps. The
 * constructor fills all ten fields, and each setter replaces one of them with no checks, so any
 * field may be null. The nested enum turns a numeric status code into a named constant by matching
 * its id rather than its ordinal.
 */
package com.obledor.android.core.model.network.objects.devicesManagement;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class DeviceDetailInfo implements Serializable {

    /**
     * The JSON value for this key must be in UUID text form to be read into a UUID.
     */
    @SerializedName("AccessCodeId")
    private UUID accessCodeId;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceModel")
    private String deviceModel;

    @SerializedName("DeviceOS")
    private String deviceOS;

    /**
     * The status code is kept as a String, but the enum lookup below takes an int, so the value
     * must be converted before it can be matched to DeviceStatusIdType.
     */
    @SerializedName("StatusId")
    private String statusId;

    @SerializedName("StatusDescription")
    private String statusDescription;

    @SerializedName("DeviceApplication")
    private String deviceApplication;

    /**
     * How the date text becomes a Date is set by the Gson instance's date settings, not by this
     * class.
     */
    @SerializedName("CreationDate")
    private Date creationDate;

    @SerializedName("UpdateDate")
    private Date updateDate;

    @SerializedName("DeviceFamily")
    private String deviceFamily;

    /**
     * Six String parameters run in a row from deviceId to deviceApplication, so passing them out
     * of order still compiles and quietly stores values in the wrong fields.
     */
    public DeviceDetailInfo(UUID accessCodeId, String deviceId, String deviceModel, String deviceOS,
                            String statusId, String statusDescription, String deviceApplication,
                            Date creationDate, Date updateDate, String deviceFamily) {
        this.accessCodeId = accessCodeId;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceOS = deviceOS;
        this.statusId = statusId;
        this.statusDescription = statusDescription;
        this.deviceApplication = deviceApplication;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.deviceFamily = deviceFamily;
    }

    public UUID getAccessCodeId() {
        return accessCodeId;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this object's
     * creation date.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public String getDeviceApplication() {
        return deviceApplication;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusId() {
        return statusId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAccessCodeId(UUID accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setDeviceApplication(String deviceApplication) {
        this.deviceApplication = deviceApplication;
    }

    public void setDeviceFamily(String deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // The last field and closing text are passed to StringAppender.appendStrings rather than
        // appended, so the string's tail depends on that helper; string fields are wrapped in
        // single quotes and the id and dates are not.
        return StringAppender.appendStrings(new StringBuilder("DeviceDetailInfo{accessCodeId=").append(accessCodeId)
                .append(", deviceId='").append(deviceId).append("', deviceModel='").append(deviceModel)
                .append("', deviceOS='").append(deviceOS).append("', statusId='").append(statusId)
                .append("', statusDescription='").append(statusDescription).append("', deviceApplication='")
                .append(deviceApplication).append("', creationDate=").append(creationDate)
                .append(", updateDate=").append(updateDate).append(", deviceFamily='"), deviceFamily, "'}");
    }

    public enum DeviceStatusIdType {
        Active(1),
        Locked(9);

        private int id;

        DeviceStatusIdType(int id) {
            this.id = id;
        }

        /**
         * Scans the constants in declaration order and returns the first whose id matches. For
         * example, 9 gives Locked, 1 gives Active, and any other value such as 5 falls through to
         * null, so callers must handle a null result.
         */
        public static DeviceStatusIdType getDeviceStatusType(int typeId) {
            for (DeviceStatusIdType tmpType : DeviceStatusIdType.values()) {
                if (tmpType.getTypeId() == typeId)
                    return tmpType;
            }
            return null;
        }

        public int getTypeId() {
            return id;
        }
    }
}

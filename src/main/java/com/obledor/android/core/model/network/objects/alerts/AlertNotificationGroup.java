/*
 * Describes the group an AlertNotification belongs to, with an id, a name, an active flag, an
 * order value, a source id, and creation and update timestamps. The timestamps stay as JSON
 * strings and are parsed through DateUtils on each read, while the setters accept raw strings. No
 * sorting or lookup happens here; the order and source id are only held for callers.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class AlertNotificationGroup implements Serializable {

    @SerializedName("Id")
    private Integer alertNotificationGroupId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    /**
     * Wrapper type, so it may be null; any comparison that unboxes it would then throw
     * NullPointerException.
     */
    @SerializedName("Order")
    private Integer order;
    /**
     * Uses the same JSON key and Integer type as the source id in AlertAccountSubscription and
     * AlertSubscription.
     */
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertNotificationGroup(Integer alertNotificationGroupId,
                                  String name,
                                  Boolean isActive,
                                  Integer order,
                                  Integer sourceId,
                                  String dateCreated,
                                  String dateUpdated) {
        this.alertNotificationGroupId = alertNotificationGroupId;
        this.name = name;
        this.isActive = isActive;
        this.order = order;
        this.sourceId = sourceId;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationGroupId() {
        return alertNotificationGroupId;
    }

    /**
     * Delegates to DateUtils.getDateFromString on each call, so the result follows the last value
     * given to setDateCreated.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationGroupId(Integer alertNotificationGroupId) {
        this.alertNotificationGroupId = alertNotificationGroupId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        // Prints raw date strings rather than parsed dates. Strings are single-quoted, so a null
        // name shows as name='null' and a null order as order=null.
        return "AlertNotificationGroup{" +
                "alertNotificationGroupId=" + alertNotificationGroupId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", order=" + order +
                ", sourceId=" + sourceId +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                '}';
    }
}

/*
 * Describes one operator option by id, name and active flag. It appears both in
 * AlertNotification's list of choices and as the single choice in AlertNotificationSubscription.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertOperator implements Serializable {

    @SerializedName("Id")
    private Integer alertOperatorId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;

    public AlertOperator(Integer alertOperatorId,
                         String name,
                         Boolean isActive) {
        this.alertOperatorId = alertOperatorId;
        this.name = name;
        this.isActive = isActive;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertOperatorId() {
        return alertOperatorId;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertOperatorId(Integer alertOperatorId) {
        this.alertOperatorId = alertOperatorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Single-quotes only the name, so a null name prints as name='null' while a null id or
        // flag prints as null.
        return "AlertOperator{" +
                "alertOperatorId=" + alertOperatorId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}

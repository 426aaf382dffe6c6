/*
 * Describes one operation an AlertNotification can refer to. It is identified both by a numeric id
 * and by a separate string external id, and it has a name, an active flag and timestamps. Dates
 * are held as JSON strings and parsed through DateUtils when read. It inherits Object.toString, so
 * each element in the operations list printed by AlertNotification.toString appears as a class
 * name and hash code.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class AlertNotificationOperation implements Serializable {

    /**
     * String identifier kept apart from the Integer id; both are stored exactly as received, with
     * no link enforced between them.
     */
    @SerializedName("ExternalId")
    private String externalId;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertNotificationOperation(String externalId,
                                      Integer id,
                                      String name,
                                      Boolean isActive,
                                      String dateCreated,
                                      String dateUpdated) {
        this.externalId = externalId;
        this.id = id;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    /**
     * Parsed from the stored string on each call and not cached, so it tracks setDateCreated.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public String getExternalId() {
        return externalId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

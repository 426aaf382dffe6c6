/*
 * Describes one alert frequency option by a code, a numeric id, a name and an active flag, along
 * with creation and update timestamps. The timestamps stay as JSON strings, are parsed through
 * DateUtils only when read, and are set in raw string form. AlertNotification keeps a list of
 * these, and AlertNotificationSubscription holds a single one.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class AlertFrequency implements Serializable {

    /**
     * A textual code kept alongside the numeric id; both are read from the same JSON object and
     * are not checked against each other.
     */
    @SerializedName("FrequencyCode")
    private String frequencyCode;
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

    public AlertFrequency(String frequencyCode,
                          Integer id,
                          String name,
                          Boolean isActive,
                          String dateCreated,
                          String dateUpdated) {
        this.frequencyCode = frequencyCode;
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
     * Parses the stored string on each call, so the Date follows the latest value passed to
     * setDateCreated.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public String getFrequencyCode() {
        return frequencyCode;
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

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the raw date strings, not parsed Dates, so the output matches the stored text.
        // String fields are single-quoted, so a null name prints as name='null'.
        return "AlertFrequency{" +
                "frequencyCode='" + frequencyCode + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                '}';
    }
}

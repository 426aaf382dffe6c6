/*
 * Describes one alert delivery channel: an id, a name, an active flag, an HTML formatting flag,
 * and creation and update timestamps. The timestamps stay as the raw JSON strings and become Date
 * objects only when the getters run. The setters take strings, so reads and writes of the dates
 * use different types.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class AlertChannel implements Serializable {

    @SerializedName("FormatAsHTML")
    private Boolean formatAsHTML;
    @SerializedName("Id")
    private Integer alertChannelId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    /**
     * Kept as a String so the JSON text is stored unchanged; conversion to Date happens only on
     * read.
     */
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertChannel(Boolean formatAsHTML,
                        Integer alertChannelId,
                        String name,
                        Boolean isActive,
                        String dateCreated,
                        String dateUpdated) {
        this.formatAsHTML = formatAsHTML;
        this.alertChannelId = alertChannelId;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertChannelId() {
        return alertChannelId;
    }

    /**
     * Calls DateUtils.getDateFromString on every read instead of caching, so a later
     * setDateCreated shows up on the next call.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public Boolean getFormatAsHTML() {
        return formatAsHTML;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertChannelId(Integer alertChannelId) {
        this.alertChannelId = alertChannelId;
    }

    /**
     * Takes the raw string in the same form that getDateCreated later passes to DateUtils for
     * parsing.
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setFormatAsHTML(Boolean formatAsHTML) {
        this.formatAsHTML = formatAsHTML;
    }

    public void setName(String name) {
        this.name = name;
    }
}

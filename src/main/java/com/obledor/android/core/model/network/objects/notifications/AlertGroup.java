/*
 * Represents a named group of alert types read from JSON through Gson, with a flag for whether it
 * is the default group. The AlertType list is held by reference: getAlertTypes returns the same
 * list that was set, so changes made through it show up in the group.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertGroup implements Serializable {
    private static final long serialVersionUID = -8439963464511469753L;
    @SerializedName(value = "ID")
    private String id;
    @SerializedName(value = "Name")
    private String name;
    @SerializedName(value = "AlertTypes")
    private List<AlertType> alertTypes;
    /**
     * Boxed, so a missing IsDefaultGroup key makes getDefaultGroup return null rather than false.
     */
    @SerializedName(value = "IsDefaultGroup")
    private Boolean isDefaultGroup;

    public AlertGroup() {
    }

    public AlertGroup(String id, String name, List<AlertType> alertTypes, Boolean isDefaultGroup) {
        this.id = id;
        this.name = name;
        this.alertTypes = alertTypes;
        this.isDefaultGroup = isDefaultGroup;
    }

    public List<AlertType> getAlertTypes() {
        return alertTypes;
    }

    public Boolean getDefaultGroup() {
        return isDefaultGroup;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAlertTypes(List<AlertType> alertTypes) {
        this.alertTypes = alertTypes;
    }

    public void setDefaultGroup(Boolean defaultGroup) {
        isDefaultGroup = defaultGroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Also prints the nested list, which calls toString on each AlertType in it.
        return "AlertGroup{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", alertTypes=" + alertTypes +
                ", isDefaultGroup=" + isDefaultGroup +
                '}';
    }
}

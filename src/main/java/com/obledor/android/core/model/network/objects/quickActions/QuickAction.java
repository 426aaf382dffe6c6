/*
 * Describes a single quick action by id, name, on/off state and an attached object of any type,
 * with public getters and setters that apply no checks.
 */
package com.obledor.android.core.model.network.objects.quickActions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAction implements Serializable {

    @SerializedName(value = "quickActionId")
    Integer quickActionId;

    @SerializedName(value = "quickActionName")
    String quickActionName;

    @SerializedName(value = "quickActionState")
    Boolean quickActionState;

    /**
     * Declared as Object, so Gson reads it into its generic JSON types such as maps, lists,
     * strings and doubles. Java serialization of the whole action fails with
     * NotSerializableException if the value held here is not Serializable.
     */
    @SerializedName(value = "quickActionObject")
    Object quickActionObject;

    public QuickAction(Integer quickActionId, String quickActionName, Boolean quickActionState, Object QaObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = quickActionState;
        this.quickActionObject = QaObject;
    }

    /**
     * Shorter form that sets the state to false rather than leaving it null.
     */
    public QuickAction(Integer quickActionId, String quickActionName, Object QaObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = false;
        this.quickActionObject = QaObject;
    }

    public Integer getQuickActionId() {
        return quickActionId;
    }

    public String getQuickActionName() {
        return quickActionName;
    }

    public Object getQuickActionObject() {
        return quickActionObject;
    }

    public Boolean getQuickActionState() {
        return quickActionState;
    }

    public void setQuickActionId(Integer quickActionId) {
        this.quickActionId = quickActionId;
    }

    public void setQuickActionName(String quickActionName) {
        this.quickActionName = quickActionName;
    }

    public void setQuickActionObject(Object quickActionObject) {
        this.quickActionObject = quickActionObject;
    }

    public void setQuickActionState(Boolean quickActionState) {
        this.quickActionState = quickActionState;
    }
}

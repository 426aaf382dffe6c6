/*
 * Carries one message type as Gson reads it: the annotations map the capitalised JSON keys Id,
 * Description, AllowInFront and ParentId onto these fields. The class adds only accessors and a
 * toString.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemMessagesTypes implements Serializable {

    /**
     * All fields are boxed, so a key missing from the JSON leaves null. Callers that unbox getId,
     * getParentId or getAllowInFront must check for null first.
     */
    @SerializedName(value = "Id")
    private Integer id;
    @SerializedName(value = "Description")
    private String description;
    @SerializedName(value = "AllowInFront")
    private Boolean allowInFront;
    @SerializedName(value = "ParentId")
    private Integer parentId;

    /**
     * The only constructor; it assigns all four values without checks.
     */
    public ItemMessagesTypes(Integer id, String description, Boolean allowInFront, Integer parentId) {
        this.id = id;
        this.description = description;
        this.allowInFront = allowInFront;
        this.parentId = parentId;
    }

    public Boolean getAllowInFront() {
        return allowInFront;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setAllowInFront(Boolean allowInFront) {
        this.allowInFront = allowInFront;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return "ItemMessagesTypes{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", allowInFront=" + allowInFront +
                ", parentId=" + parentId +
                '}';
    }
}

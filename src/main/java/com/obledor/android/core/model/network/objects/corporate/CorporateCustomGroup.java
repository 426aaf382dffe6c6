package com.obledor.android.core.model.network.objects.corporate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Carries one custom group as sent by the server. Each field is bound to its wire key through the
 * SerializedName annotation, so renaming a Java field is harmless but changing a key string breaks
 * the mapping.
 */
public class CorporateCustomGroup implements Serializable {
    @SerializedName("IdGroup")
    private Integer idGroup;
    @SerializedName("Name")
    private String name;
    /**
     * Kept as a boxed Integer, so a group sent without an order stays null rather than becoming 0.
     */
    @SerializedName("Order")
    private Integer order;

    public CorporateCustomGroup(Integer idGroup, String name, Integer order) {
        this.idGroup = idGroup;
        this.name = name;
        this.order = order;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "CorporateCustomGroup{" +
                "idGroup=" + idGroup +
                ", name='" + name + "'" +
                ", order=" + order +
                '}';
    }
}

/*
 * Represents a named group of customer products with its order and its sharing, ownership and
 * visibility flags, which Gson maps to JSON keys. The accounts are held as a concrete ArrayList of
 * CustomerProduct. Getters and setters only read and replace fields and pass the list reference
 * through without copying it.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or changing members changes it, and instances serialized before then no longer load. Serializing
 * a group also serializes each CustomerProduct in lstAccounts, which must therefore be
 * Serializable.
 */
public class CorporateGroups implements Serializable {
    @SerializedName("LstAccounts")
    private ArrayList<CustomerProduct> lstAccounts;
    @SerializedName("IdGroup")
    private Integer idGroup;
    @SerializedName("Name")
    private String name;
    /**
     * A boxed order, null when the key is absent; unboxing it, for example while sorting groups,
     * throws NullPointerException on null.
     */
    @SerializedName("Order")
    private Integer order;
    /**
     * These three keys begin with a lowercase is while the other keys are capitalized; Gson
     * matches keys case-sensitively, so they must keep this exact spelling.
     */
    @SerializedName("isShared")
    private Boolean isShared;
    @SerializedName("isOwner")
    private Boolean isOwner;
    @SerializedName("OwnerName")
    private String ownerName;
    @SerializedName("isVisible")
    private Boolean isVisible;

    public CorporateGroups(ArrayList<CustomerProduct> lstAccounts, Integer idGroup, String name,
                           Integer order, Boolean isShared, Boolean isOwner, String ownerName, Boolean isVisible) {
        this.lstAccounts = lstAccounts;
        this.idGroup = idGroup;
        this.name = name;
        this.order = order;
        this.isShared = isShared;
        this.isOwner = isOwner;
        this.ownerName = ownerName;
        this.isVisible = isVisible;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public ArrayList<CustomerProduct> getLstAccounts() {
        return lstAccounts;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getOwner() {
        return isOwner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Boolean getShared() {
        return isShared;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public void setLstAccounts(ArrayList<CustomerProduct> lstAccounts) {
        this.lstAccounts = lstAccounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setShared(Boolean shared) {
        isShared = shared;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        return "CorporateGroups{" +
                "lstAccounts=" + lstAccounts +
                ", idGroup=" + idGroup +
                ", name='" + name + '\'' +
                ", order=" + order +
                ", isShared=" + isShared +
                ", isOwner=" + isOwner +
                ", ownerName='" + ownerName + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}

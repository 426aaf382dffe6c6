/*
 * Describes a payment entity as a tree node: its own code, names, image link, modification fields
 * and service type, plus a parentCode and a list of child Entity objects of the same class. Gson
 * fills it from JSON through the field annotations, and Java serialization can store the whole
 * tree because each child is an Entity too. Getters and setters only return and store references;
 * no method here walks or checks the tree.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Entity implements Serializable {

    /**
     * Serialized Entity trees can only be read back while this value stays unchanged.
     */
    private static final long serialVersionUID = 6104731780669401021L;

    /**
     * The four type values are distinct powers of two, so each takes its own bit and they combine
     * with bitwise OR without overlap, e.g. TYPE_UTILITY_PAYMENT | TYPE_PHONE_TOPUP is 1 | 8 = 9,
     * and (9 & TYPE_RECHARGES) != 0 is false.
     */
    public static final int TYPE_UTILITY_PAYMENT = 1;
    public static final int TYPE_RECHARGES = 2;
    public static final int TYPE_CUSTOM_PAYMENT = 4;
    public static final int TYPE_PHONE_TOPUP = 8;

    @SerializedName("Code")
    private Integer code;
    @SerializedName("Name")
    private String name;
    @SerializedName("Abbreviation")
    private String abbreviation;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Modified")
    private String modified;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    /**
     * The numeric serviceTypeID and the text serviceType are separate fields; nothing in this
     * class keeps them in step.
     */
    @SerializedName("ServiceTypeID")
    private Integer serviceTypeID;
    @SerializedName("ServiceType")
    private String serviceType;
    @SerializedName("ParentCode")
    private Integer parentCode;
    /**
     * Children of the same class, forming the tree. This stays null when the JSON lacks the key,
     * so code walking the tree has to check for null before iterating.
     */
    @SerializedName("Entities")
    private ArrayList<Entity> entities;


    /**
     * Leaves every field null until the setters fill them.
     */
    public Entity() {
        super();
    }


    public Entity(Integer code, String name, String abbreviation,
                  String imageUrl, String modified, String modifiedBy, Integer serviceTypeID,
                  String serviceType, Integer parentCode, ArrayList<Entity> entities) {
        super();
        this.code = code;
        this.name = name;
        this.abbreviation = abbreviation;
        this.imageUrl = imageUrl;
        this.modified = modified;
        this.modifiedBy = modifiedBy;
        this.serviceTypeID = serviceTypeID;
        this.serviceType = serviceType;
        this.parentCode = parentCode;
        this.entities = entities;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the list itself, so adding to or removing from it changes this entity's children.
     */
    public ArrayList<Entity> getEntities() {
        return entities;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getModified() {
        return modified;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getName() {
        return name;
    }

    public Integer getParentCode() {
        return parentCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getServiceTypeID() {
        return serviceTypeID;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEntities(ArrayList<Entity> entities) {
        this.entities = entities;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(Integer parentCode) {
        this.parentCode = parentCode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeID(Integer serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    @Override
    public String toString() {
        // Appends entities through the list's own string form, which prints each child Entity in
        // turn, so the text covers the whole subtree and its length grows with the tree.
        return "Entity{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", modified='" + modified + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", serviceTypeID=" + serviceTypeID +
                ", serviceType='" + serviceType + '\'' +
                ", parentCode=" + parentCode +
                ", entities=" + entities +
                '}';
    }
}

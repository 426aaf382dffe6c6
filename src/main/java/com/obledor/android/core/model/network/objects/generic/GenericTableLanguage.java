/*
 * Represents one language-specific entry of a named table in JSON form. Its fields are table name,
 * language, value, display text, description, extra info, and who created and last modified the
 * entry and when. Gson maps each field to its annotated key. The two timestamps are
 * java.util.Date, so with Gson's built-in Date handling the JSON text must match the configured
 * date format, or reading the whole object fails. The accessors only read and write single fields.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping members makes previously serialized instances unreadable.
 */
public class GenericTableLanguage implements Serializable {
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("Language")
    private String language;
    @SerializedName("Value")
    private String value;
    @SerializedName("Display")
    private String display;
    @SerializedName("Description")
    private String description;
    @SerializedName("ExtraInfo")
    private String extraInfo;
    @SerializedName("CreatedBy")
    private String createdBy;
    /**
     * Date is mutable and is stored and returned by reference, so changing a Date obtained from
     * getCreated or getModified, or one passed to their setters, changes this object too.
     */
    @SerializedName("Created")
    private Date created;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("Modified")
    private Date modified;

    /**
     * Ten arguments in field order. Neighbouring Strings, and the two Dates, can be swapped
     * without a compile error, so keep createdBy, created, modifiedBy, modified in exactly this
     * order.
     */
    public GenericTableLanguage(String tableName, String language, String value, String display, String description, String extraInfo, String createdBy, Date created, String modifiedBy, Date modified) {
        this.tableName = tableName;
        this.language = language;
        this.value = value;
        this.display = display;
        this.description = description;
        this.extraInfo = extraInfo;
        this.createdBy = createdBy;
        this.created = created;
        this.modifiedBy = modifiedBy;
        this.modified = modified;
    }

    /**
     * 
     * @return
     *     The created
     */
    public Date getCreated() {
        return created;
    }

    /**
     * 
     * @return
     *     The createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The display
     */
    public String getDisplay() {
        return display;
    }

    /**
     * 
     * @return
     *     The extraInfo
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * 
     * @return
     *     The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 
     * @return
     *     The modified
     */
    public Date getModified() {
        return modified;
    }

    /**
     * 
     * @return
     *     The modifiedBy
     */
    public String getModifiedBy() {
        return modifiedBy;
    }

    /**
     * 
     * @return
     *     The tableName
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }

    /**
     * 
     * @param created
     *     The Created
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * 
     * @param createdBy
     *     The CreatedBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param display
     *     The Display
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * 
     * @param extraInfo
     *     The ExtraInfo
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * 
     * @param language
     *     The Language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 
     * @param modified
     *     The Modified
     */
    public void setModified(Date modified) {
        this.modified = modified;
    }

    /**
     * 
     * @param modifiedBy
     *     The ModifiedBy
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * 
     * @param tableName
     *     The TableName
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 
     * @param value
     *     The Value
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM default time zone, so the same
        // instant reads differently on devices set to different zones. Strings are quoted, and a
        // null one shows as 'null'.
        return "GenericTableLanguage{" +
                "tableName='" + tableName + '\'' +
                ", language='" + language + '\'' +
                ", value='" + value + '\'' +
                ", display='" + display + '\'' +
                ", description='" + description + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", created=" + created +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", modified=" + modified +
                '}';
    }
}

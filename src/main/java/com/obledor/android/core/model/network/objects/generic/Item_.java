/*
 * Holds a generic table entry as nine strings under the same JSON keys as GenericItem: value,
 * entity id, language, description, display text, table name and description, and parent table
 * name and value. Gson fills each field by reflection from its annotation. The accessors just read
 * or overwrite one field each, with no validation, trimming or defaults.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class structure; changing fields
 * or methods invalidates instances serialized earlier.
 */
public class Item_  implements Serializable{
    /**
     * All fields are Strings with no initial values, so a key missing from the JSON leaves its
     * field null, and a JSON number is kept as its text.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("EntityId")
    private String entityId;
    @SerializedName("Language")
    private String language;
    @SerializedName("Description")
    private String description;
    @SerializedName("Display")
    private String display;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("TableDescription")
    private String tableDescription;
    @SerializedName("ParentTableName")
    private String parentTableName;
    @SerializedName("ParentTableValue")
    private String parentTableValue;

    /**
     * Arguments follow field declaration order. Since all nine are Strings, a swapped pair
     * compiles and silently stores values in the wrong fields, e.g. tableName given where
     * tableDescription is expected.
     */
    public Item_(String value, String entityId, String language, String description, String display, String tableName, String tableDescription, String parentTableName, String parentTableValue) {
        this.value = value;
        this.entityId = entityId;
        this.language = language;
        this.description = description;
        this.display = display;
        this.tableName = tableName;
        this.tableDescription = tableDescription;
        this.parentTableName = parentTableName;
        this.parentTableValue = parentTableValue;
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
     *     The entityId
     */
    public String getEntityId() {
        return entityId;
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
     *     The parentTableName
     */
    public String getParentTableName() {
        return parentTableName;
    }

    /**
     * 
     * @return
     *     The parentTableValue
     */
    public String getParentTableValue() {
        return parentTableValue;
    }

    /**
     * 
     * @return
     *     The tableDescription
     */
    public String getTableDescription() {
        return tableDescription;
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
     * @param entityId
     *     The EntityId
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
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
     * @param parentTableName
     *     The ParentTableName
     */
    public void setParentTableName(String parentTableName) {
        this.parentTableName = parentTableName;
    }

    /**
     * 
     * @param parentTableValue
     *     The ParentTableValue
     */
    public void setParentTableValue(String parentTableValue) {
        this.parentTableValue = parentTableValue;
    }

    /**
     * 
     * @param tableDescription
     *     The TableDescription
     */
    public void setTableDescription(String tableDescription) {
        this.tableDescription = tableDescription;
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
        // Output starts with Item_ and lists fields in declaration order. Every value is
        // single-quoted, so a null field prints as 'null' and reads the same as the literal text
        // null.
        return "Item_{" +
                "value='" + value + '\'' +
                ", entityId='" + entityId + '\'' +
                ", language='" + language + '\'' +
                ", description='" + description + '\'' +
                ", display='" + display + '\'' +
                ", tableName='" + tableName + '\'' +
                ", tableDescription='" + tableDescription + '\'' +
                ", parentTableName='" + parentTableName + '\'' +
                ", parentTableValue='" + parentTableValue + '\'' +
                '}';
    }
}

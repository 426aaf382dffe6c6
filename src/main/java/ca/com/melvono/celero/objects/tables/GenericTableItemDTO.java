/*
 * Holds one entry of a named lookup table as read from JSON: the table name, the value, a
 * description and the display text.
 */
package ca.com.melvono.celero.objects.tables;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There are no setters and no constructor, so Gson fills the private fields by reflection and
 * other code can only read them.
 */
public class GenericTableItemDTO implements Serializable {

    @SerializedName("TableName")
    private String tableName;

    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("Display")
    private String display;

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }

    public String getTableName() {
        return tableName;
    }

    public String getValue() {
        return value;
    }
}

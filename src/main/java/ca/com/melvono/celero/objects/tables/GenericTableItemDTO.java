package ca.com.melvono.celero.objects.tables;

import bc.c_2;

import java.io.Serializable;

/**
 * Read-only row of a generic lookup table; the fields have no setters and are filled only through
 * the annotated keys.
 */
public class GenericTableItemDTO implements Serializable {

    @c_2("TableName")
    private String tableName;

    @c_2("Value")
    private String value;

    @c_2("Description")
    private String description;

    @c_2("Display")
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

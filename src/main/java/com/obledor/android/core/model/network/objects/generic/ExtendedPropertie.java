/*
 * Carries one named extended property as four strings: an identifier, a default name, a data type
 * and a value. CoreAccountTransactionsInput sends a list of these; the value stays text whatever
 * dataType says, so any conversion is up to the reader.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedPropertie implements Serializable {
    private final static long serialVersionUID = -1714574377668542880L;

    /**
     * Field and accessors use the spelling iD, getiD and setiD, while the JSON key is the
     * uppercase ID.
     */
    @SerializedName("ID")
    private String iD;

    @SerializedName("DefaultName")
    private String defaultName;

    @SerializedName("DataType")
    private String dataType;

    @SerializedName("Value")
    private String value;

    public ExtendedPropertie(String iD, String defaultName, String dataType, String value) {
        this.iD = iD;
        this.defaultName = defaultName;
        this.dataType = dataType;
        this.value = value;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getValue() {
        return value;
    }

    public String getiD() {
        return iD;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    /**
     * Every value is printed inside single quotes, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "ExtendedPropertie{" +
                "iD='" + iD + '\'' +
                ", defaultName='" + defaultName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}

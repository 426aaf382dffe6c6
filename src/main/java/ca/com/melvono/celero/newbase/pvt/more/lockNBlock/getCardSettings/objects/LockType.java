/*
 * Represents one lock type with a code, description, on/off status and numeric limit, read by
 * Gson. Code and description are read-only, while status and limit have setters so the parsed
 * object can be changed in place.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LockType implements Serializable {

    @SerializedName(value = "Code")
    private String code;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "Status")
    private Boolean status;

    @SerializedName(value = "Limit")
    private Integer limit;


    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getLimit() {
        return limit;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Limit and status are boxed, so null is accepted here, and null is also their value when the
     * JSON omits them.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}

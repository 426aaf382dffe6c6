package ca.com.melvono.celero.pvt.coreDate;

import serialization.JsonFieldName;

import java.io.Serializable;

/**
 * Serializable holder for the single CoreDate field of the response.
 */
public class CoreDateRestResponse implements Serializable {
    @JsonFieldName("CoreDate")
    private String coreDate;

    /**
     * Package-private, so only this package reads the date.
     */
    String getCoreDate() {
        return coreDate;
    }

    public void setCoreDate(String coreDate) {
        this.coreDate = coreDate;
    }
}

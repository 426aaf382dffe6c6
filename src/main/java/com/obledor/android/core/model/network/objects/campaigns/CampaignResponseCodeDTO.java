/*
 * Holds one campaign response code read from JSON: a string id, an integer key and a value string.
 * Unlike the Serializable campaign DTOs, it does not implement Serializable.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

public class CampaignResponseCodeDTO {

    @SerializedName("ResponseCodeId")
    private String responseCodeId;
    /**
     * Primitive int, so it cannot be null; a key of 0 looks the same as a key that was never set.
     */
    @SerializedName("ResponseCodeKey")
    private int responseCodeKey;
    @SerializedName("Value")
    private String value;

    public CampaignResponseCodeDTO(String responseCodeId, int responseCodeKey, String value) {
        this.responseCodeId = responseCodeId;
        this.responseCodeKey = responseCodeKey;
        this.value = value;
    }

    public String getResponseCodeId() {
        return responseCodeId;
    }

    public int getResponseCodeKey() {
        return responseCodeKey;
    }

    public String getValue() {
        return value;
    }

    public void setResponseCodeId(String responseCodeId) {
        this.responseCodeId = responseCodeId;
    }

    public void setResponseCodeKey(int responseCodeKey) {
        this.responseCodeKey = responseCodeKey;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

/*
 * Pairs a campaign response type key with its string value, read from the ResponseTypeKey and
 * ResponseTypeValue JSON keys; the class is not Serializable.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

public class CampaignResponseTypeDTO {

    /**
     * Boxed Integer, unlike the primitive key in CampaignResponseCodeDTO, so it can be null and
     * must be checked before unboxing.
     */
    @SerializedName("ResponseTypeKey")
    private Integer responseTypeKey;
    @SerializedName("ResponseTypeValue")
    private String responseTypeValue;

    /**
     * Either argument may be null, since nothing here validates them.
     */
    public CampaignResponseTypeDTO(Integer responseTypeKey, String responseTypeValue) {
        this.responseTypeKey = responseTypeKey;
        this.responseTypeValue = responseTypeValue;
    }

    public Integer getResponseTypeKey() {
        return responseTypeKey;
    }

    public String getResponseTypeValue() {
        return responseTypeValue;
    }

    public void setResponseTypeKey(Integer responseTypeKey) {
        this.responseTypeKey = responseTypeKey;
    }

    public void setResponseTypeValue(String responseTypeValue) {
        this.responseTypeValue = responseTypeValue;
    }

    @Override
    public String toString() {
        return "CampaignReponseTypeDTO{" +
                "responseTypeKey=" + responseTypeKey +
                ", responseTypeValue='" + responseTypeValue + '\'' +
                '}';
    }
}

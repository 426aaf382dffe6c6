package com.obledor.android.core.model.network.objects.campaigns;

import bc.c_2;

/**
 * Key and value pair for a response type; not Serializable.
 */
public class CampaignResponseTypeDTO {

    /**
     * Boxed, so a missing key reads as null rather than 0.
     */
    @c_2("ResponseTypeKey")
    private Integer responseTypeKey;
    @c_2("ResponseTypeValue")
    private String responseTypeValue;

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

    /**
     * The printed label is spelled "CampaignReponseTypeDTO"; logs show that exact string.
     */
    @Override
    public String toString() {
        return "CampaignReponseTypeDTO{" +
                "responseTypeKey=" + responseTypeKey +
                ", responseTypeValue='" + responseTypeValue + '\'' +
                '}';
    }
}

/*
 * Request data for recording the customer's reply to a campaign, identified by position, content,
 * response type and response code keys, with the component tag, extended properties and custom
 * extra headers passed to BaseInput.
 */
package com.obledor.android.core.model.input.campaigns;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The customer's answer to a campaign.
 */
public class SetCampaignResponseInput extends BaseInput {

    private static final long serialVersionUID = 3836308696596754489L;

    /**
     * Each key is an Integer reference rather than an int, so an absent value stays null instead
     * of turning into zero.
     */
    private Integer positionKey;
    private Integer contentKey;
    private Integer responseTypeKey;
    private Integer responseCodeKey;
    private Integer channelId;
    private String userId;
    private Integer responseOperatorKey;
    private String clientInterationId;

    /**
     * Only these four keys are taken from the caller, and none is checked before it is stored.
     */
    public SetCampaignResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public Integer getResponseTypeKey() {
        return responseTypeKey;
    }

    public Integer getResponseCodeKey() {
        return responseCodeKey;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getResponseOperatorKey() {
        return responseOperatorKey;
    }

    public String getClientInterationId() {
        return clientInterationId;
    }
}

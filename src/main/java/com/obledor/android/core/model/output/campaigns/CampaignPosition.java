/*
 * Holds one campaign position copied value by value from its network DTO into a Serializable
 * object, so it can be kept and passed on without the DTO itself.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;

import java.io.Serializable;
import java.util.UUID;

/**
 * A place in the app where campaigns are shown.
 */
public class CampaignPosition implements Serializable {

    private static final long serialVersionUID = -3688024772174750169L;

    private UUID positionId;
    private String description;
    private Integer channelId;
    private String channelName;
    private Integer positionKey;

    /**
     * Reads every value from the DTO once; a null DTO throws NullPointerException, and later
     * changes to the DTO's fields do not reach this copy.
     */
    public CampaignPosition(CampaignPositionDTO campaignPositionDTO) {
        this.positionId = campaignPositionDTO.getPositionId();
        this.description = campaignPositionDTO.getDescription();
        this.channelId = campaignPositionDTO.getChannelId();
        this.channelName = campaignPositionDTO.getChannelName();
        this.positionKey = campaignPositionDTO.getPositionKey();
    }

    public UUID getPositionId() {
        return positionId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getPositionKey() {
        return positionKey;
    }
}

/*
 * Describes one campaign position read from JSON: a UUID and an integer key that identify it, a
 * description, and the channel it belongs to, given by id and by name. CampaignContentDTO carries
 * the same PositionId and PositionKey keys, so content can be linked to a position by matching
 * either one.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CampaignPositionDTO implements Serializable {

    @SerializedName("PositionId")
    private UUID positionId;
    @SerializedName("Description")
    private String description;
    /**
     * The channel id and channel name are stored side by side; nothing here checks that they
     * agree.
     */
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("ChannelName")
    private String channelName;
    /**
     * Boxed Integer, so the key can be null and must be checked before unboxing.
     */
    @SerializedName("PositionKey")
    private Integer positionKey;

    /**
     * positionId comes first and positionKey comes last, apart from each other, with channelId and
     * channelName between them.
     */
    public CampaignPositionDTO(UUID positionId, String description, Integer channelId, String channelName, Integer positionKey) {
        this.positionId = positionId;
        this.description = description;
        this.channelId = channelId;
        this.channelName = channelName;
        this.positionKey = positionKey;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDescription() {
        return description;
    }

    public UUID getPositionId() {
        return positionId;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPositionId(UUID positionId) {
        this.positionId = positionId;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    @Override
    public String toString() {
        return "CampaignPositionDTO{" +
                "positionId=" + positionId +
                ", description='" + description + '\'' +
                ", channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", positionKey='" + positionKey + '\'' +
                '}';
    }
}

/*
 * Describes one piece of campaign content read from JSON: identifiers for the content, its
 * campaign and its position, a media type code and description, a default flag, and the media
 * itself. Images arrive under the "Content" key as CampaignImageDTO entries and videos arrive
 * under "Video" as CampaignVideoDTO entries. Every field is a reference type, so any value may be
 * null and callers must check it before unboxing or dereferencing.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class CampaignContentDTO implements Serializable {

    @SerializedName("CampaignDescription")
    private String campaignDescription;
    /**
     * Content is identified both by a UUID and by an integer key; the two are stored separately
     * and nothing here keeps them consistent.
     */
    @SerializedName("ContentId")
    private UUID contentId;
    @SerializedName("ContentKey")
    private Integer contentKey;
    @SerializedName("CampaignId")
    private UUID campaignId;
    /**
     * These use the same PositionId and PositionKey JSON keys as CampaignPositionDTO, so content
     * can be matched to its position by either value.
     */
    @SerializedName("PositionId")
    private UUID positionId;
    @SerializedName("PositionKey")
    private Integer positionKey;
    /**
     * The code and its description are separate strings; no check ties one to the other or to
     * which of the two media lists is filled.
     */
    @SerializedName("MediaTypeCode")
    private String mediaTypeCode;
    @SerializedName("MediaTypeDescription")
    private String mediaTypeDescription;
    /**
     * Boxed Boolean, so it can be null; unboxing the result of getDefault() straight into a
     * boolean throws NullPointerException in that case.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;

    /**
     * The JSON key is "Content" rather than the field name; renaming the field leaves parsing
     * unchanged, but changing the annotation value stops the image list from being filled.
     */
    @SerializedName("Content")
    private List<CampaignImageDTO> campaignImages;

    @SerializedName("Video")
    private List<CampaignVideoDTO> campaignVideos;

    public CampaignContentDTO(String campaignDescription, UUID contentId, Integer contentKey, UUID campaignId, UUID positionId, Integer positionKey, String mediaTypeCode, String mediaTypeDescription, Boolean isDefault, List<CampaignImageDTO> campaignImages, List<CampaignVideoDTO> campaignVideos) {
        this.campaignDescription = campaignDescription;
        this.contentId = contentId;
        this.contentKey = contentKey;
        this.campaignId = campaignId;
        this.positionId = positionId;
        this.positionKey = positionKey;
        this.mediaTypeCode = mediaTypeCode;
        this.mediaTypeDescription = mediaTypeDescription;
        this.isDefault = isDefault;
        this.campaignImages = campaignImages;
        this.campaignVideos = campaignVideos;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public UUID getCampaignId() {
        return campaignId;
    }

    public List<CampaignImageDTO> getCampaignImages() {
        return campaignImages;
    }

    public List<CampaignVideoDTO> getCampaignVideos() {
        return campaignVideos;
    }

    public UUID getContentId() {
        return contentId;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getMediaTypeCode() {
        return mediaTypeCode;
    }

    public String getMediaTypeDescription() {
        return mediaTypeDescription;
    }

    public UUID getPositionId() {
        return positionId;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public void setCampaignId(UUID campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignImages(List<CampaignImageDTO> campaignImages) {
        this.campaignImages = campaignImages;
    }

    public void setCampaignVideos(List<CampaignVideoDTO> campaignVideos) {
        this.campaignVideos = campaignVideos;
    }

    public void setContentId(UUID contentId) {
        this.contentId = contentId;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setMediaTypeCode(String mediaTypeCode) {
        this.mediaTypeCode = mediaTypeCode;
    }

    public void setMediaTypeDescription(String mediaTypeDescription) {
        this.mediaTypeDescription = mediaTypeDescription;
    }

    public void setPositionId(UUID positionId) {
        this.positionId = positionId;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    /**
     * The nested image and video lists print through their own toString methods, so the output
     * grows with the number of media entries.
     */
    @Override
    public String toString() {
        return "CampaignContentDTO{" +
                "campaignDescription='" + campaignDescription + '\'' +
                ", contentId=" + contentId +
                ", contentKey=" + contentKey +
                ", campaignId=" + campaignId +
                ", positionId=" + positionId +
                ", positionKey=" + positionKey +
                ", mediaTypeCode='" + mediaTypeCode + '\'' +
                ", mediaTypeDescription='" + mediaTypeDescription + '\'' +
                ", isDefault=" + isDefault +
                ", campaignImages=" + campaignImages +
                ", campaignVideos=" + campaignVideos +
                '}';
    }
}

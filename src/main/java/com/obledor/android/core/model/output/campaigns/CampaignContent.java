/*
 * Serializable view model of one campaign content item. The DTO constructor copies the scalar
 * fields one for one and converts the DTO's image and video lists into new ArrayLists of
 * CampaignImageData and CampaignVideoData, keeping their order. The all-arguments constructor
 * instead takes ready-made values and lists as given. Getters and setters expose every field, and
 * toString renders all of them.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.objects.campaigns.CampaignImageDTO;
import com.obledor.android.core.model.network.objects.campaigns.CampaignVideoDTO;

import app.network.api.ListAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CampaignContent implements Serializable {

    private String campaignDescription;
    private UUID contentId;
    private Integer contentKey;
    private UUID campaignId;
    private UUID positionId;
    private Integer positionKey;
    private String mediaTypeCode;
    private String mediaTypeDescription;
    /**
     * Boxed, so it can hold null when the DTO carries no value; callers that unbox getDefault()
     * must allow for that.
     */
    private Boolean isDefault;
    /**
     * On the DTO path this is never null, because parseCampaignItems always returns a new list
     * with one entry per image DTO, in the same order.
     */
    private List<CampaignImageData> imageDataList;
    private List<CampaignVideoData> videoDataList;

    public CampaignContent(CampaignContentDTO campaignContentDTO) {
        this.campaignDescription = campaignContentDTO.getCampaignDescription();
        this.contentId = campaignContentDTO.getContentId();
        this.contentKey = campaignContentDTO.getContentKey();
        this.campaignId = campaignContentDTO.getCampaignId();
        this.positionId = campaignContentDTO.getPositionId();
        this.positionKey = campaignContentDTO.getPositionKey();
        this.mediaTypeCode = campaignContentDTO.getMediaTypeCode();
        this.mediaTypeDescription = campaignContentDTO.getMediaTypeDescription();
        this.isDefault = campaignContentDTO.getDefault();
        // Both DTO lists must be non-null, since each parser iterates its argument directly. A
        // null list throws NullPointerException and no object is built. An empty list gives an
        // empty ArrayList.
        imageDataList = parseCampaignItems(campaignContentDTO.getCampaignImages());
        videoDataList = parseCampaignVideoItems(campaignContentDTO.getCampaignVideos());
    }

    /**
     * Stores each argument as given, with no null checks or conversion. The two lists are kept by
     * reference, so the caller's list and this object see the same later changes.
     */
    public CampaignContent(String campaignDescription, UUID contentId, Integer contentKey, UUID campaignId, UUID positionId, Integer positionKey, String mediaTypeCode, String mediaTypeDescription, Boolean isDefault, List<CampaignImageData> imageDataList, List<CampaignVideoData> videoDataList) {
        this.campaignDescription = campaignDescription;
        this.contentId = contentId;
        this.contentKey = contentKey;
        this.campaignId = campaignId;
        this.positionId = positionId;
        this.positionKey = positionKey;
        this.mediaTypeCode = mediaTypeCode;
        this.mediaTypeDescription = mediaTypeDescription;
        this.isDefault = isDefault;
        this.imageDataList = imageDataList;
        this.videoDataList = videoDataList;
    }

    /**
     * Maps each image DTO to a CampaignImageData in order; two DTOs give a two-element list. A
     * null element is not skipped: CampaignImageData accepts it and yields an entry whose fields
     * are all null.
     */
    private List<CampaignImageData> parseCampaignItems(List<CampaignImageDTO> campaignImageDTOList) {
        List<CampaignImageData> campaignImageDataList = new ArrayList<>();
        for (CampaignImageDTO campaignImageDTO : campaignImageDTOList) {
            campaignImageDataList.add(new CampaignImageData(campaignImageDTO));
        }
        return campaignImageDataList;
    }

    /**
     * Same mapping for videos. A null element likewise becomes a CampaignVideoData with every
     * field null.
     */
    private List<CampaignVideoData> parseCampaignVideoItems(List<CampaignVideoDTO> campaignVideoDTOList) {
        List<CampaignVideoData> campaignVideoDataList = new ArrayList<>();
        for (CampaignVideoDTO campaignVideoDTO : campaignVideoDTOList) {
            campaignVideoDataList.add(new CampaignVideoData(campaignVideoDTO));
        }
        return campaignVideoDataList;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public UUID getCampaignId() {
        return campaignId;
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

    public List<CampaignImageData> getImageDataList() {
        return imageDataList;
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

    public List<CampaignVideoData> getVideoDataList() {
        return videoDataList;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public void setCampaignId(UUID campaignId) {
        this.campaignId = campaignId;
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

    public void setImageDataList(List<CampaignImageData> imageDataList) {
        this.imageDataList = imageDataList;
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
     * Replaces the list wholesale; passing null makes getVideoDataList return null.
     */
    public void setVideoDataList(List<CampaignVideoData> videoDataList) {
        this.videoDataList = videoDataList;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, but a null still prints as the word null
        // through StringBuilder.append. imageDataList is appended with append(Object), so its own
        // toString is used. videoDataList and the closing brace go to ListAppender.appendList,
        // whose result is returned.
        return ListAppender.appendList(new StringBuilder("CampaignContent{campaignDescription='").append(campaignDescription)
                .append("', contentId=").append(contentId)
                .append(", contentKey=").append(contentKey)
                .append(", campaignId=").append(campaignId)
                .append(", positionId=").append(positionId)
                .append(", positionKey=").append(positionKey)
                .append(", mediaTypeCode='").append(mediaTypeCode)
                .append("', mediaTypeDescription='").append(mediaTypeDescription)
                .append("', isDefault=").append(isDefault)
                .append(", imageDataList=").append(imageDataList)
                .append(", videoDataList="),
                videoDataList, '}');
    }
}

/*
 * Serializable holder for one campaign video: a video URL plus a click URL, read-more text, title,
 * description and call-to-action label. It is built from a CampaignVideoDTO or from explicit
 * values, and each field has a getter and setter.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignVideoDTO;

import app.network.api.StringAppender;

import java.io.Serializable;

public class CampaignVideoData implements Serializable {


    private String videoURL;
    private String clickUrl;
    private String clickToReadMore;
    private String title;
    private String contentDescription;
    private String ctaLabel;

    /**
     * A null DTO leaves all six fields null instead of throwing, so a null entry in
     * CampaignContent's video list becomes an object with every value empty.
     */
    public CampaignVideoData(CampaignVideoDTO campaignVideoDTO) {

        if (campaignVideoDTO != null) {
            this.videoURL = campaignVideoDTO.getVideoURL();
            this.clickUrl = campaignVideoDTO.getClickUrl();
            this.clickToReadMore = campaignVideoDTO.getClickToReadMore();
            this.title = campaignVideoDTO.getTitle();
            this.contentDescription = campaignVideoDTO.getContentDescription();
            this.ctaLabel = campaignVideoDTO.getCtaLabel();
        }
    }

    /**
     * The argument order differs from CampaignImageData: here the click URL comes second and the
     * read-more text third. Positional calls must follow this signature.
     */
    public CampaignVideoData(String videoURL, String clickUrl, String clickToReadMore, String title, String contentDescription, String ctaLabel) {
        this.videoURL = videoURL;
        this.clickUrl = clickUrl;
        this.clickToReadMore = clickToReadMore;
        this.title = title;
        this.contentDescription = contentDescription;
        this.ctaLabel = ctaLabel;
    }

    public String getClickToReadMore() {
        return clickToReadMore;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setClickToReadMore(String clickToReadMore) {
        this.clickToReadMore = clickToReadMore;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    @Override
    public String toString() {
        // The first five fields are written with StringBuilder.append, where a null shows as null.
        // ctaLabel, together with the closing quote and brace, is passed to
        // StringAppender.appendStrings.
        return StringAppender.appendStrings(new StringBuilder("CampaignVideoData{videoURL='").append(videoURL)
                .append("', clickUrl='").append(clickUrl)
                .append("', clickToReadMore='").append(clickToReadMore)
                .append("', title='").append(title)
                .append("', contentDescription='").append(contentDescription)
                .append("', ctaLabel='"),
                ctaLabel, "'}");
    }
}

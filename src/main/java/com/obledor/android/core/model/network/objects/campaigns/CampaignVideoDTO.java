/*
 * Holds one video entry of campaign content, read from the JSON list under CampaignContentDTO's
 * Video key. It carries a video URL string plus the same title, description, read-more text, click
 * URL and call-to-action label keys that CampaignImageDTO uses, so both kinds of media expose the
 * same texts.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignVideoDTO implements Serializable {

    /**
     * The field is spelled videoURL while the JSON key is VideoUrl; the annotation, not the field
     * name, decides which key fills the field.
     */
    @SerializedName("VideoUrl")
    private String videoURL;
    @SerializedName("ClickUrl")
    private String clickUrl;
    @SerializedName("ClickToReadMore")
    private String clickToReadMore;
    @SerializedName("Title")
    private String title;
    @SerializedName("ContentDescription")
    private String contentDescription;
    @SerializedName("CtaLabel")
    private String ctaLabel;

    /**
     * Six String parameters follow in a row, in an order that differs from CampaignImageDTO's
     * constructor, so swapped arguments compile without error.
     */
    public CampaignVideoDTO(String videoURL, String clickUrl, String clickToReadMore, String title, String contentDescription, String ctaLabel) {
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

    /**
     * Every value is printed inside quotes, so an empty string shows as '' and stays distinct from
     * a null, which shows as 'null'.
     */
    @Override
    public String toString() {
        return "CampaignVideoDTO{" +
                "videoURL='" + videoURL + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", clickToReadMore='" + clickToReadMore + '\'' +
                ", title='" + title + '\'' +
                ", contentDescription='" + contentDescription + '\'' +
                ", ctaLabel='" + ctaLabel + '\'' +
                '}';
    }
}

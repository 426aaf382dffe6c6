/*
 * Holds one image entry of campaign content, read from the JSON list under CampaignContentDTO's
 * Content key. It carries one image string per device class (Desktop, Phone, Tablet) plus texts
 * and a link: title, description, read-more text, click URL and call-to-action label. Nothing here
 * chooses among the three device variants.
 */
package com.obledor.android.core.model.network.objects.campaigns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignImageDTO implements Serializable {

    /**
     * The JSON keys are the bare device names while the field names add an image prefix, so search
     * by the annotation values when tracing a payload.
     */
    @SerializedName("Desktop")
    private String imageDesktop;
    @SerializedName("Phone")
    private String imagePhone;
    @SerializedName("Tablet")
    private String imageTablet;
    @SerializedName("ContentDescription")
    private String contentDescription;
    /**
     * The ClickToReadMore, Title, ContentDescription, ClickUrl and CtaLabel keys are the same ones
     * CampaignVideoDTO uses, so image and video entries expose matching text fields.
     */
    @SerializedName("ClickToReadMore")
    private String clickToReadMore;
    @SerializedName("Title")
    private String title;
    @SerializedName("ClickUrl")
    private String clickUrl;
    @SerializedName("CtaLabel")
    private String ctaLabel;

    /**
     * The three device images come first and the text fields follow; every parameter is a String,
     * so swapped arguments compile without error.
     */
    public CampaignImageDTO(String imageDesktop, String imagePhone, String imageTablet, String contentDescription, String clickToReadMore, String title, String clickUrl, String ctaLabel) {
        this.imageDesktop = imageDesktop;
        this.imagePhone = imagePhone;
        this.imageTablet = imageTablet;
        this.contentDescription = contentDescription;
        this.clickToReadMore = clickToReadMore;
        this.title = title;
        this.clickUrl = clickUrl;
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

    public String getImageDesktop() {
        return imageDesktop;
    }

    public String getImagePhone() {
        return imagePhone;
    }

    public String getImageTablet() {
        return imageTablet;
    }

    public String getTitle() {
        return title;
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

    public void setImageDesktop(String imageDesktop) {
        this.imageDesktop = imageDesktop;
    }

    public void setImagePhone(String imagePhone) {
        this.imagePhone = imagePhone;
    }

    public void setImageTablet(String imageTablet) {
        this.imageTablet = imageTablet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all eight fields, including each device image string.
     */
    @Override
    public String toString() {
        return "CampaignImageDataDTO{" +
                "imageDesktop='" + imageDesktop + '\'' +
                ", imagePhone='" + imagePhone + '\'' +
                ", imageTablet='" + imageTablet + '\'' +
                ", contentDescription='" + contentDescription + '\'' +
                ", clickToReadMore='" + clickToReadMore + '\'' +
                ", title='" + title + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", ctaLabel='" + ctaLabel + '\'' +
                '}';
    }
}

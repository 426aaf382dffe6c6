/*
 * Serializable holder for one campaign image's display data: desktop, phone and tablet image
 * strings, several text fields, a click URL and a call-to-action label. It is filled either field
 * by field from a CampaignImageDTO or from explicit values. Every field has a plain getter and
 * setter, and toString lists all eight fields in declaration order.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignImageDTO;

import app.network.api.StringAppender;

import java.io.Serializable;

public class CampaignImageData implements Serializable {

    /**
     * The three image strings are copied from the DTO unchanged; nothing here chooses between them
     * by device.
     */
    private String imageDesktop;
    private String imagePhone;
    private String imageTablet;
    private String contentDescription;
    private String clickToReadMore;
    private String title;
    private String clickUrl;
    private String ctaLabel;

    /**
     * A null DTO is accepted and leaves every field null rather than throwing. That is why a null
     * entry in CampaignContent's image list still produces an object.
     */
    public CampaignImageData(CampaignImageDTO campaignImageDTO) {
        if (campaignImageDTO != null) {
            this.imageDesktop = campaignImageDTO.getImageDesktop();
            this.imagePhone = campaignImageDTO.getImagePhone();
            this.imageTablet = campaignImageDTO.getImageTablet();
            this.contentDescription = campaignImageDTO.getContentDescription();
            this.clickToReadMore = campaignImageDTO.getClickToReadMore();
            this.title = campaignImageDTO.getTitle();
            this.clickUrl = campaignImageDTO.getClickUrl();
            this.ctaLabel = campaignImageDTO.getCtaLabel();
        }
    }

    /**
     * Takes the values in the same order as the fields are declared. No argument is checked, so
     * any of them may be null.
     */
    public CampaignImageData(String imageDesktop, String imagePhone, String imageTablet, String contentDescription, String clickToReadMore, String title, String clickUrl, String ctaLabel) {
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

    @Override
    public String toString() {
        // Each value is written inside single quotes after its label. The first seven go through
        // StringBuilder.append, where a null prints as null. ctaLabel, together with the closing
        // quote and brace, is handed to StringAppender.appendStrings, whose result is returned.
        return StringAppender.appendStrings(new StringBuilder("CampaignImageData{imageDesktop='").append(imageDesktop)
                .append("', imagePhone='").append(imagePhone)
                .append("', imageTablet='").append(imageTablet)
                .append("', contentDescription='").append(contentDescription)
                .append("', clickToReadMore='").append(clickToReadMore)
                .append("', title='").append(title)
                .append("', clickUrl='").append(clickUrl)
                .append("', ctaLabel='"),
                ctaLabel, "'}");
    }
}

/*
 * Holds a description text, a hasLink flag and a url string, mapped from capitalized JSON keys;
 * the three are independent, so nothing ties the flag to whether url is set.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailsLink implements Serializable {
    private final static long serialVersionUID = -1714574377668542880L;

    @SerializedName("Description")
    private String description;

    /**
     * Boxed Boolean, so it is null when the key is absent; testing it directly in an if unboxes it
     * and throws NullPointerException.
     */
    @SerializedName("HasLink")
    private Boolean hasLink;

    @SerializedName("Url")
    private String url;

    public DetailsLink(String description, Boolean hasLink, String url) {
        this.description = description;
        this.hasLink = hasLink;
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getHasLink() {
        return hasLink;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasLink(Boolean hasLink) {
        this.hasLink = hasLink;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DetailsLink{" +
                "description='" + description + '\'' +
                ", hasLink=" + hasLink +
                ", url='" + url + '\'' +
                '}';
    }
}

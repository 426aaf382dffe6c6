/*
 * Groups three image address variants, large, landscape and portrait, mapped from capitalized JSON
 * keys; ContentImage holds one of these as its Url field, and the three strings are independent
 * and may each be null.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentUrl implements Serializable {
    private final static long serialVersionUID = -1714574377668542880L;

    @SerializedName("Large")
    private String large;

    @SerializedName("Landscape")
    private String landscape;

    @SerializedName("Portrait")
    private String portrait;

    /**
     * Argument order is large, landscape, portrait, all Strings, so swapped arguments still
     * compile; check the order at each call.
     */
    public ContentUrl(String large, String landscape, String portrait) {
        this.large = large;
        this.landscape = landscape;
        this.portrait = portrait;
    }

    public String getLandscape() {
        return landscape;
    }

    public String getLarge() {
        return large;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    @Override
    public String toString() {
        return "ContentUrl{" +
                "large='" + large + '\'' +
                ", landscape='" + landscape + '\'' +
                ", portrait='" + portrait + '\'' +
                '}';
    }
}

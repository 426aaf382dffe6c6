/*
 * Carries the title, description, phone and tablet image values and preview flag of one release
 * note, with plain getters and setters and a toString that lists every field.
 */
package com.obledor.android.core.model.network.objects.releaseNotes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data object for one release-note entry, read from the capitalised keys in its SerializedName
 * annotations.
 */
public class ReleaseNote implements Serializable {

    private static final long serialVersionUID = 5353699556368836352L;

    @SerializedName(value = "Title")
    private String title;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "ImagePhone")
    private String imagePhone;

    @SerializedName(value = "ImageTablet")
    private String imageTablet;

    /**
     * The preview flag is stored as a String, not a Boolean, so callers compare text, and a
     * missing key gives null rather than false.
     */
    @SerializedName(value = "IsPreview")
    private String isPreview;

    /**
     * This is the only constructor and it takes every field; with no no-argument constructor, Gson
     * creates instances without running any constructor, so keys absent from the JSON leave their
     * fields null.
     */
    public ReleaseNote(String title, String description, String imagePhone, String imageTablet, String isPreview) {
        this.title = title;
        this.description = description;
        this.imagePhone = imagePhone;
        this.imageTablet = imageTablet;
        this.isPreview = isPreview;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePhone() {
        return imagePhone;
    }

    public String getImageTablet() {
        return imageTablet;
    }

    public String getIsPreview() {
        return isPreview;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImagePhone(String imagePhone) {
        this.imagePhone = imagePhone;
    }

    public void setImageTablet(String imageTablet) {
        this.imageTablet = imageTablet;
    }

    public void setIsPreview(String isPreview) {
        this.isPreview = isPreview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null title prints as title='null'.
        return "ReleaseNote{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imagePhone='" + imagePhone + '\'' +
                ", imageTablet='" + imageTablet + '\'' +
                ", isPreview='" + isPreview + '\'' +
                '}';
    }
}

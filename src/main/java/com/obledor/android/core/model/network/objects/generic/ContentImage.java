/*
 * Describes an image by three alternative sources: inline Base64 text, a link string, and a nested
 * ContentUrl with sized variants; the constructor sets all three and the accessors expose them
 * unchanged.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentImage implements Serializable {
    private final static long serialVersionUID = -1714574377668542880L;

    /**
     * This JSON key starts lowercase while the other two start uppercase; Gson matches keys by
     * exact case, so a payload must use this spelling.
     */
    @SerializedName("imageBase64")
    private String imageBase64;

    @SerializedName("Link")
    private String link;

    @SerializedName("Url")
    private ContentUrl url;

    public ContentImage(String imageBase64, String link, ContentUrl url) {
        this.imageBase64 = imageBase64;
        this.link = link;
        this.url = url;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getLink() {
        return link;
    }

    public ContentUrl getUrl() {
        return url;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUrl(ContentUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ContentImage{" +
                "imageBase64='" + imageBase64 + '\'' +
                ", link='" + link + '\'' +
                ", url=" + url +
                '}';
    }
}

/*
 * Describes one minor account type as Gson reads it from JSON, pairing a minor type code and
 * description with its parent major type code and display content (title, description, image
 * source). Read-only getters expose a subset of the fields, and MinorTypesResponse holds a list of
 * these objects.
 */
package ca.com.melvono.celero.objects.accounts.open.groupingType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MinorType implements Serializable {
    /**
     * Primitive boolean, so it reads as false whenever the JSON omits the key; it has no getter in
     * this class.
     */
    @SerializedName("AllowsAccountOpening")
    private boolean allowsAccountOpening;
    @SerializedName("ContentDescription")
    private String contentDescription;

    @SerializedName("ContentImgSrc")
    private String contentImgSrc;
    @SerializedName("ContentTitle")
    private String contentTitle;
    @SerializedName("MajorTypeCode")
    private String majorTypeCode;
    /**
     * Has no getter in this class, unlike majorTypeCode.
     */
    @SerializedName("MajorTypeDescription")
    private String majorTypeDescription;
    @SerializedName("MinorTypeCode")
    private String minorTypeCode;
    @SerializedName("MinorTypeDescription")
    private String minorTypeDescription;
    /**
     * Has no getter in this class, unlike the other content fields.
     */
    @SerializedName("ContentUrl")
    private String contentUrl;

    /**
     * Content's description.
     */
    public String getContentDescription() {
        return contentDescription;
    }

    /**
     * Content's image source.
     */
    public String getContentImgSrc() {
        return contentImgSrc;
    }

    /**
     * Content's title.
     */
    public String getContentTitle() {
        return contentTitle;
    }


    /**
     * The major type code.
     */
    public String getMajorTypeCode() {
        return majorTypeCode;
    }


    /**
     * The minor type code.
     */
    public String getMinorTypeCode() {
        return minorTypeCode;
    }


    /**
     * Minor type description.
     */
    public String getMinorTypeDescription() {
        return minorTypeDescription;
    }
}

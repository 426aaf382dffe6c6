package ca.com.melvono.celero.objects.accounts.open.groupingType;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * One minor account type returned for a major type; the major code and description are repeated on
 * each entry.
 */
public class MinorType implements Serializable {
    /**
     * A primitive boolean, so a missing value reads as false; no getter exposes this field or
     * contentUrl.
     */
    @JsonFieldName("AllowsAccountOpening")
    private boolean allowsAccountOpening;
    @JsonFieldName("ContentDescription")
    private String contentDescription;

    @JsonFieldName("ContentImgSrc")
    private String contentImgSrc;
    @JsonFieldName("ContentTitle")
    private String contentTitle;
    @JsonFieldName("MajorTypeCode")
    private String majorTypeCode;
    @JsonFieldName("MajorTypeDescription")
    private String majorTypeDescription;
    @JsonFieldName("MinorTypeCode")
    private String minorTypeCode;
    @JsonFieldName("MinorTypeDescription")
    private String minorTypeDescription;
    @JsonFieldName("ContentUrl")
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

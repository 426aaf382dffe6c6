package ca.com.melvono.celero.objects.accounts.open.majorType;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * One major account type offered for opening an account.
 */
public class OpenAccountMajorType implements Serializable {
    /**
     * This fixed serial version keeps serialized instances compatible while the class changes in
     * compatible ways.
     */
    private static final long serialVersionUID = 246803343308525862L;

    /**
     * A primitive boolean, so a missing value reads as false; neither this field nor contentUrl
     * has a getter.
     */
    @JsonFieldName("AllowsAccountOpening")
    private boolean allowsAccountOpening;
    @JsonFieldName("ContentDescription")
    private String contentDescription;
    @JsonFieldName("ContentImgSrc")
    private String contentImgSrc;
    @JsonFieldName("ContentTitle")
    private String contentTitle;
    @JsonFieldName("ContentUrl")
    private String contentUrl;
    @JsonFieldName("ExternalProductCategory")
    private String externalProductCategory;
    @JsonFieldName("MajorTypeCode")
    private String majorTypeCode;
    @JsonFieldName("MajorTypeDescription")
    private String majorTypeDescription;

    public String getContentDescription() {
        return contentDescription;
    }

    public String getContentImgSrc() {
        return contentImgSrc;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getExternalProductCategory() {
        return externalProductCategory;
    }

    public String getMajorTypeCode() {
        return majorTypeCode;
    }

    public String getMajorTypeDescription() {
        return majorTypeDescription;
    }

}

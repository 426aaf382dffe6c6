/*
 * Describes one major account type as Gson reads it from JSON: its code and description, display
 * content, and an external product category. OpenAccountMajorTypeResult.Result holds a list of
 * these objects, and read-only getters expose most of the fields.
 */
package ca.com.melvono.celero.objects.accounts.open.majorType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountMajorType implements Serializable {
    /**
     * Fixed so that objects saved with Java serialization can still be read after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 246803343308525862L;

    /**
     * Primitive boolean that defaults to false when the JSON omits the key; it has no getter in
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
    /**
     * Has no getter in this class, so only code with field access can read it.
     */
    @SerializedName("ContentUrl")
    private String contentUrl;
    @SerializedName("ExternalProductCategory")
    private String externalProductCategory;
    @SerializedName("MajorTypeCode")
    private String majorTypeCode;
    @SerializedName("MajorTypeDescription")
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

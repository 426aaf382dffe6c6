/*
 * Immutable request body naming a major type code and an external product category, set once in
 * the constructor and written by Gson as JSON.
 */
package ca.com.melvono.celero.objects.accounts.open.groupingType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountGroupingTypeInput implements Serializable{

    @SerializedName("ExternalProductCategory")
    private String externalProductCategory;
    @SerializedName("MajorTypeCode")
    private String majorTypeCode;

    /**
     * Takes the major type code first, in the opposite order to the field declarations; neither
     * argument is checked for null.
     */
    public OpenAccountGroupingTypeInput(String majorTypeCode, String externalProductCategory) {
        this.majorTypeCode = majorTypeCode;
        this.externalProductCategory = externalProductCategory;
    }
}

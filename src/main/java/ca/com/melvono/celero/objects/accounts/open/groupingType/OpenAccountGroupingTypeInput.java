package ca.com.melvono.celero.objects.accounts.open.groupingType;

import json.JsonFieldName;

import java.io.Serializable;

/**
 * Request for the minor types under one major type; both values are fixed once built, since there
 * are no setters.
 */
public class OpenAccountGroupingTypeInput implements Serializable{

    @JsonFieldName("ExternalProductCategory")
    private String externalProductCategory;
    @JsonFieldName("MajorTypeCode")
    private String majorTypeCode;

    /**
     * The parameter order is major type code first, then category, which is the reverse of the
     * field order above.
     */
    public OpenAccountGroupingTypeInput(String majorTypeCode, String externalProductCategory) {
        this.majorTypeCode = majorTypeCode;
        this.externalProductCategory = externalProductCategory;
    }
}

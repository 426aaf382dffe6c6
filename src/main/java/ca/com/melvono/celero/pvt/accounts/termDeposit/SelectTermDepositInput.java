package ca.com.melvono.celero.pvt.accounts.termDeposit;

import json.JsonFieldName;

import java.io.Serializable;

public class SelectTermDepositInput implements Serializable {

    @JsonFieldName("MajorTypeCode")
    private String majorTypeCode;

    @JsonFieldName("ExternalProductCategory")
    private String externalProductCategory;

    @JsonFieldName("MinorTypeCode")
    private String minorTypeCode;

    public SelectTermDepositInput(String majorTypeCode, String externalProductCategory, String minorTypeCode) {
        this.majorTypeCode = majorTypeCode;
        this.externalProductCategory = externalProductCategory;
        this.minorTypeCode = minorTypeCode;
    }
}

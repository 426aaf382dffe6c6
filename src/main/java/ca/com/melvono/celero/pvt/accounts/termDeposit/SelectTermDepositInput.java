/*
 * Carries the three product codes sent as the term-deposit lookup request. Gson writes them under
 * the annotated names, and they are set only through the constructor, since the class has no
 * setters or getters.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectTermDepositInput implements Serializable {

    @SerializedName("MajorTypeCode")
    private String majorTypeCode;

    @SerializedName("ExternalProductCategory")
    private String externalProductCategory;

    @SerializedName("MinorTypeCode")
    private String minorTypeCode;

    public SelectTermDepositInput(String majorTypeCode, String externalProductCategory, String minorTypeCode) {
        this.majorTypeCode = majorTypeCode;
        this.externalProductCategory = externalProductCategory;
        this.minorTypeCode = minorTypeCode;
    }
}

/*
 * Holds the same three strings under the same JSON keys as InternationalCodes, so one payload
 * parses into either class. It is marked @Deprecated, so each place that uses it gets a compiler
 * warning.
 */
package com.obledor.android.core.model.network.objects.internationalCodes;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class SocialBankingInternationalCodes {
    @SerializedName("InternationalCodeId")
    private String codeId;
    @SerializedName("InternationalCodeValue")
    private String codeValue;
    @SerializedName("Country")
    private String country;

    /**
     * Stores the arguments as given, without checks or any conversion to or from
     * InternationalCodes.
     */
    public SocialBankingInternationalCodes(String codeId, String codeValue, String country) {
        this.codeId = codeId;
        this.codeValue = codeValue;
        this.country = country;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getCountry() {
        return country;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        // The label is the only difference from the InternationalCodes output, because the fields
        // print the same way.
        return "SocialBankingInternationalCodes{" +
                "codeId='" + codeId + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}

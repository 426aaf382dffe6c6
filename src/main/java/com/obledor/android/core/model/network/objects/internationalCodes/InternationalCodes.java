/*
 * Holds one international code entry: an id, a value and a country. Gson maps them from the
 * InternationalCodeId, InternationalCodeValue and Country keys, and callers can also build an
 * entry through the constructor or setters.
 */
package com.obledor.android.core.model.network.objects.internationalCodes;

import com.google.gson.annotations.SerializedName;

public class InternationalCodes {
    @SerializedName("InternationalCodeId")
    private String codeId;
    @SerializedName("InternationalCodeValue")
    private String codeValue;
    @SerializedName("Country")
    private String country;

    /**
     * Stores the three strings as given without checks, so any of them may be null or empty.
     */
    public InternationalCodes(String codeId, String codeValue, String country) {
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
        // Puts quotes around all three strings, so a null field prints as 'null' inside quotes.
        return "InternationalCodes{" +
                "codeId='" + codeId + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}

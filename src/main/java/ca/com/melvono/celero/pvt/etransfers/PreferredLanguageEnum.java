/*
 * Two preferred languages, each fixed to an integer code and a two-letter code string. Each is
 * read through a getter; no lookup by code is provided.
 */
package ca.com.melvono.celero.pvt.etransfers;

public enum PreferredLanguageEnum {
    ENGLISH_LANGUAGE(0, "EN"),
    FRENCH_LANGUAGE(1, "FR");

    private int code;
    private String countryCode;

    PreferredLanguageEnum(int code, String countryCode) {
        this.code = code;
        this.countryCode = countryCode;
    }

    public int getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

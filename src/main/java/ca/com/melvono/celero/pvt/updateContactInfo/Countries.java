/*
 * Maps a country display name to its code, and a code to its index in declaration order. Either
 * lookup falls back to Canada's entry when nothing matches.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

public enum Countries {
    /**
     * USA and USA_FRENCH share code US, so a code lookup always stops at USA (index 1).
     */
    CANADA("Canada", "CA"), USA("United States of America", "US"), USA_FRENCH("États-Unis d’Amérique", "US"), OTHER("Other", "Other");
    private String countryName;
    private String countryCode;

    Countries(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public static String getCountryCode(String countryName) {
        for (Countries countries : Countries.values()) {
            if (countries.getCountryName().equalsIgnoreCase(countryName)) {
                return countries.countryCode;
            }
        }
        // Unmatched or null names yield CA, since equalsIgnoreCase returns false for null.
        return CANADA.countryCode;
    }

    public static int getCountryPickerPosition(String countryCode) {
        for (int i = 0; i < Countries.values().length; i++) {
            if (Countries.values()[i].countryCode.equalsIgnoreCase(countryCode)) {
                return i;
            }
        }
        // Index 0 is CANADA, so unknown or null codes select it. For example, "Other" returns 3.
        return 0;
    }

    public String getCountryName() {
        return countryName;
    }
}

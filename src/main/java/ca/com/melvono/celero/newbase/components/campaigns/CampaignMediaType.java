/*
 * Maps the media-type codes carried by campaign content to enum constants. fromCode scans every
 * constant for an exact, case-sensitive match and falls back to UNKNOWN, which also covers null.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

public enum CampaignMediaType {
    CAROUSEL("mt_Slider"),
    TEXT("mt_Text"),
    CUSTOM_MEDIA("mt_CFL"),
    IMAGE("mt_Banner"),
    VIDEO("mt_Video"),
    LIST("mt_List"),
    UNKNOWN("UNKNOWN");

    private String code;

    CampaignMediaType(String code) {
        this.code = code;
    }

    public static CampaignMediaType fromCode(String code) {
        for (CampaignMediaType type : CampaignMediaType.values()) {
            if (type.code.equals(code)) return type;
        }
        return UNKNOWN;
    }

    public String getCode() {
        return code;
    }
}

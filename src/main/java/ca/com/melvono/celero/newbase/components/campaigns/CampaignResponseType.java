/*
 * Gives each campaign response the number the server expects as its response id.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

/**
 * The response a customer gives to a campaign, as the campaign service numbers it.
 */
public enum CampaignResponseType {
    CLICK(1);

    /**
     * Sent as the response id; CLICK sends 1.
     */
    private final Integer key;

    CampaignResponseType(Integer key) {
        this.key = key;
    }

    public Integer getKey() {
        return key;
    }
}

/*
 * Names the numeric position keys that say where a campaign is placed in the app; getPosition
 * returns the key, for example 27 for DASHBOARD_TOP.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

public enum CampaignPosition {

    PRE_LOGIN(22),
    FOR_YOU(40),
    PRE_LOGIN_POPUP(26),
    DASHBOARD_TOP(27),
    DASHBOARD_BOTTOM(28),
    DASHBOARD_POPUP(29),
    PRODUCTS_TOP(30),
    PRODUCTS_BOTTOM(31),
    TRANSACTION_CONCLUSION(32);

    private Integer position;

    CampaignPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

}

package ca.com.melvono.celero.newbase.components.campaigns;

import java.io.Serializable;

/**
 * Campaign event listener:
 * -onDismiss -> Campaign dismissed
 * -onBannerClick -> Click on a banner
 * -onKnowMoreClick -> Click on a know more link
 * -onCtaClick -> Click on a CTA
 */
public interface CampaignEventListener extends Serializable {
    /**
     * Extends Serializable so a listener can be stored alongside other serializable state;
     * implementations must keep their captured fields serializable.
     */
    void onDismiss();

    void onBannerClick();

    void onKnowMoreClick();

    void onCtaClick();
}

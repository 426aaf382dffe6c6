package ca.com.melvono.celero.components.topBanner;

/**
 * Implemented by views that display a top banner, so that the banner can be closed from outside.
 */
public interface ITopBanner {
    /**
     * Forces the banner to close.
     */
    void closeBanner();
}

package ca.com.melvono.celero.widgetModule;

import com.obledor.android.core.model.database.DataCacheData;

/**
 * WidgetStorage keeps the state of the widgets
 */
public class WidgetStorage extends DataCacheData {

    private static final String OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION = "obledorWidgetCurrentAccountPosition";
    private static final String OBLEDOR_WIDGET_PRODUCT_STATUS = "obledorWidgetProductStatus";
    private static final String OBLEDOR_WIDGET_FAVOURITE_STATUS = "obledorWidgetFavouriteStatus";

    /***********************************
     *                                 *
     * Data access Methods             *
     *                                 *
     ***********************************/

    /**
     * Method to get current account view position
     */
    public static int getObledorWidgetCurrentAccountPosition() {
        // With no stored value the position defaults to 0, the first product.
        Integer num = getObjectFromKey(OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION, Integer.class);
        return num == null ? 0 : num;
    }

    /**
     * Method to get status of the favourite widget
     */
    public static WidgetStatus getObledorWidgetFavouriteStatus() {
        // Returns null when no status has been stored or after onDeleted cleared it; callers then
        // create a new status with forceUpdate set.
        return getObjectFromKey(OBLEDOR_WIDGET_FAVOURITE_STATUS, WidgetStatus.class);
    }

    /**
     * Method to get status of the product widget
     */
    public static WidgetStatus getObledorWidgetProductStatus() {
        return getObjectFromKey(OBLEDOR_WIDGET_PRODUCT_STATUS, WidgetStatus.class);
    }

    /**
     * Method to store current account view position
     */
    public static void setObledorWidgetCurrentAccountPosition(int position) {
        storeObject(OBLEDOR_WIDGET_CURRENT_ACCOUNT_POSITION, position);
    }

    /**
     * Method to store status of the favourite widget
     */
    public static void setObledorWidgetFavouriteStatus(WidgetStatus favouriteStatus) {
        storeObject(OBLEDOR_WIDGET_FAVOURITE_STATUS, favouriteStatus);
    }

    /**
     * Method to store status of the product widget
     */
    public static void setObledorWidgetProductStatus(WidgetStatus productStatus) {
        storeObject(OBLEDOR_WIDGET_PRODUCT_STATUS, productStatus);
    }
}

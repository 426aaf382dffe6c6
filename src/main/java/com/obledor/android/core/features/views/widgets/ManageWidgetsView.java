/*
 * Callbacks a presenter uses to report widget state to the screen: enabled flags for the products
 * and favourites widgets, results of storing widget data, and success or failure of fetching,
 * inserting, deleting and modifying widgets.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

/**
 * Screen contract of the ManageWidgets requests; loading calls come from BaseView.
 */
public interface ManageWidgetsView extends BaseView {

    void setWidgetsEnabledResult(boolean success);

    /**
     * Takes a boxed Boolean, so callers may pass null, which implementations must handle apart
     * from true and false.
     */
    void onStoredProductsIdWidgetsInDatabaseResult(Boolean enabled);

    void areFavouritesWidgetsEnabled(boolean enabled);

    void areProductsWidgetsEnabled(boolean enabled);

    void onGetWidgetsFailed(String message, ErrorObj error);

    void onStoredWidgetsInDatabaseResult(Boolean enabled);

    void onInsertWidgetFailed(String errorMessage, ErrorObj error);

    void onInsertWidgetSuccess(ResponsePreLoginWidgets responsePreLoginWidgets);

    void onDeleteWidgetFailed(String message, ErrorObj error);

    void onDeleteWidgetSuccess(ResponsePreLoginWidgets responseDeleteWidgets);

    void onModifyWidgetFailed(String message, ErrorObj error);

    void onModifyWidgetSuccess(ResponsePreLoginWidgets responseModifyWidgets);
}

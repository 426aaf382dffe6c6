/*
 * Callbacks a presenter uses to hand the screen pre-login widget data: lists of widgets,
 * favourites and favourite ids on success, a message with ErrorObj on failure, and boxed results
 * of storing ids.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract of the PreLoginWidgets requests; loading calls come from BaseView.
 */
public interface PreLoginWidgetsView extends BaseView {

    void onGetPreLoginWidgetsFailed(String message, ErrorObj error);

    /**
     * Besides the message and ErrorObj, receives the names of the permissions that failed as a
     * list of strings.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> failedPermissions);

    void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error);

    void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result);

    void onStoredProductsIdWidgetsInDatabaseResult(Boolean result);

    void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets);

    void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favouritesInOrder);

    void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favourites);
}

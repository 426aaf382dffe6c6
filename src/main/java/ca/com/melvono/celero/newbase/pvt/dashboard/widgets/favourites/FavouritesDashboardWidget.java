/*
 * Supplies the dashboard slot for favourites. widgetId() returns the resource id the adapter gives
 * the container, and fragment() creates a new FavouritesWidgetFragment on each call.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.favourites;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.shortcutWidgets.FavouritesWidgetFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class FavouritesDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.favourites_dashboard_widget;
    }

    @Override
    public NewBaseFragment fragment() {
        return new FavouritesWidgetFragment();
    }
}

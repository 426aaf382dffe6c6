/*
 * Plugs the first-access panel into the dashboard. The container id is
 * R.id.first_access_dashboard_widget, and each fragment() call returns a new
 * DashboardFirstAccessWidgetFragment.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.firstAccess;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class DashboardFirstAccessWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.first_access_dashboard_widget;
    }

    @Override
    public NewBaseFragment fragment() {
        return DashboardFirstAccessWidgetFragment.newInstance();
    }
}

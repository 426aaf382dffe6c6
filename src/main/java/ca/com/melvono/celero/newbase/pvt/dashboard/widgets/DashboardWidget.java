/*
 * Contract for a dashboard slot: a container view id plus its fragment.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets;

import ca.com.melvono.celero.newbase.NewBaseFragment;

public interface DashboardWidget {
    int widgetId();
    NewBaseFragment fragment();
}

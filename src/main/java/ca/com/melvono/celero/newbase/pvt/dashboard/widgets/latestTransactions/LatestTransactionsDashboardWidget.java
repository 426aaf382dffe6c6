/*
 * Supplies the latest-transactions dashboard widget: each fragment() call returns a new
 * DashboardLatestTransactionsFragment, and widgetId gives the layout id where it is placed.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.latestTransactions;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class LatestTransactionsDashboardWidget implements DashboardWidget {
    @Override
    public NewBaseFragment fragment() {
        return DashboardLatestTransactionsFragment.newInstance();
    }

    @Override
    public int widgetId() {
        return R.id.latest_transactions_dashboard_widget;
    }
}

/*
 * Supplies the account actions dashboard widget, tied to the product slider passed at
 * construction. Each fragment() call creates a new AccountListActionsFragment and registers it as
 * the slider's events listener, so product selections in the slider reach that fragment. widgetId
 * returns the widget's layout id.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.productsList;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.NewHorizontalProductSliderFragment;
import ca.com.melvono.celero.newbase.pvt.dashboard.widgets.DashboardWidget;

public class AccountListActionsDashboardWidget implements DashboardWidget {

    private NewHorizontalProductSliderFragment horizontalProductSliderFragment;

    public AccountListActionsDashboardWidget(@NonNull NewHorizontalProductSliderFragment horizontalProductSliderFragment){
        this.horizontalProductSliderFragment = horizontalProductSliderFragment;
    }

    @Override
    public NewBaseFragment fragment() {
        AccountListActionsFragment fragment = AccountListActionsFragment.newInstance();
        // Registration happens before the fragment's view exists, so the slider must not report a
        // selection until onCreateView has run.
        horizontalProductSliderFragment.setEventsListener(fragment);
        return fragment;
    }

    @Override
    public int widgetId() {
        return R.id.account_list_dashboard_widget;
    }
}

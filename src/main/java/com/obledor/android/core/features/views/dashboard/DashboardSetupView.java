/*
 * Declares the dashboard setup outcomes: a success with flags for a current and a savings account
 * plus the pending activations list, or a failure that carries no details.
 */
package com.obledor.android.core.features.views.dashboard;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

/**
 * Screen contract of the DashboardSetup requests; loading calls come from BaseView.
 */
public interface DashboardSetupView extends BaseView {

    void onDashboardSetupSuccess(boolean hasCurrentAccount, boolean hasSavingsAccount, ProductPendingProcessesListOutput pendingActivationsList);

    void onDashboardSetupFailed();
}

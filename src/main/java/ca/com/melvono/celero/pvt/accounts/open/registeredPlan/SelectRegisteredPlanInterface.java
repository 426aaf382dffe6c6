package ca.com.melvono.celero.pvt.accounts.open.registeredPlan;

import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;

/**
 * Callback through which the host receives the plan that is currently selected.
 */
public interface SelectRegisteredPlanInterface {
    void onGetSelectedPlan(RegisteredPlan obj);
}

/*
 * Sets up the first account-opening step for a chequing product. It returns the chequing content
 * tag, transaction ID and label and message strings. It hides the alert, term, payout and
 * term-deposit views, because none of them apply here, and it reports that no registered plan is
 * involved.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.view.View;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

public class OpenAccountStep1ChequingFragment extends OpenAccountStep1Fragment {

    @Override
    public UmbracoEnum getAccountUmbracoDetailTag() {
        return UmbracoEnum.OPEN_ACCOUNT_CHEQUING_ACCOUNT;
    }

    @Override
    protected String getConfirmationTopMessage() {
        return getString(R.string.open_account_confirm_chequing_account_details);
    }

    @Override
    String getFieldAmountLabel() {
        return getString(R.string.general_initial_deposit_amount);
    }

    @Override
    String getFieldNameLabel() {
        return getString(R.string.general_account_name);
    }

    /**
     * Hides all four controls with GONE, not INVISIBLE, so they also give up their layout space
     * instead of leaving blank gaps in the form.
     */
    @Override
    protected void initExchangeRate() {
        getAlertView().setVisibility(View.GONE);
        getTermCET().setVisibility(View.GONE);
        getPayoutLabel().setVisibility(View.GONE);
        getPayoutRG().setVisibility(View.GONE);
    }

    @Override
    protected void loadTermDepositData() {
        getTermDepositTitleTV().setVisibility(View.GONE);
        getTermDepositFrame().setVisibility(View.GONE);
    }

	@Override
	public String getProductChooserTitle() {
		return getString(R.string.open_account_transfer_initial_deposit);
	}

	@Override
	protected String getSuccessMessage() {
		return getString(R.string.open_account_chequing_success_message);
	}

	@Override
	public int getTransactionID() {
		return TransactionIDs.OPEN_CHECKING_ACCOUNT;
	}

	/**
	 * Returns false because a chequing account is never opened inside a registered plan.
	 */
	@Override
	boolean hasRegisterPlan() {
		return false;
	}
}

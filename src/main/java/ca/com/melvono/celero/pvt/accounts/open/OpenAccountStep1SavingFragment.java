/*
 * Sets up the first account-opening step for a savings product and matches the chequing variant in
 * layout and behaviour. Only the content tag, transaction ID, confirmation text and success
 * message differ. All exchange-rate, term, payout and term-deposit views are hidden, and no
 * registered plan is reported.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.view.View;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

public class OpenAccountStep1SavingFragment extends OpenAccountStep1Fragment {

    @Override
    public UmbracoEnum getAccountUmbracoDetailTag() {
        return UmbracoEnum.OPEN_ACCOUNT_SAVING_ACCOUNT;
    }

    @Override
    protected String getConfirmationTopMessage() {
        return getString(R.string.open_account_confirm_savint_account_details);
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
     * GONE removes the alert, term and payout controls from the layout entirely, because savings
     * accounts use none of them.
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
		return getString(R.string.open_account_saving_success_message);
	}

	@Override
	public int getTransactionID() {
		return TransactionIDs.OPEN_SAVING_ACCOUNT;
	}

	@Override
	boolean hasRegisterPlan() {
		return false;
	}
}

/*
 * Sets up the first account-opening step for a term deposit held in an RRSP. It mirrors the plain
 * term-deposit step for labels, visible term and payout controls and validation order. Unlike that
 * step, it reports a registered plan and supplies the plan selector label, plan detail label and
 * plan error text. Its product chooser uses the general accounts title instead of the term-deposit
 * one, and its transaction ID is the RRSP one.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.view.View;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

public class OpenAccountStep1TermDepositRRSPFragment extends OpenAccountStep1Fragment {

    @Override
    public UmbracoEnum getAccountUmbracoDetailTag() {
        return UmbracoEnum.OPEN_ACCOUNT_RRSP_TERM_DEPOSIT;
    }

    @Override
    protected String getConfirmationTopMessage() {
        return getString(R.string.open_account_confirm_term_deposit_account_details);
    }

    @Override
    String getFieldAmountLabel() {
        return getString(R.string.open_account_initial_deposit_amount);
    }

    @Override
    String getFieldNameLabel() {
        return getString(R.string.open_account_term_deposit_name);
    }

    @Override
    public String getProductChooserTitle() {
		return getString(R.string.product_chooser_my_accounts);
	}

	@Override
	protected String getSuccessMessage() {
		return getString(R.string.open_account_term_deposit_success_message);
	}

	@Override
	public int getTransactionID() {
		return TransactionIDs.OPEN_TERM_DEPOSIT_RRSP_ACCOUNT;
	}

	@Override
	protected void initExchangeRate() {
		super.initExchangeRate();
		getTermCET().setVisibility(View.VISIBLE);
		getPayoutLabel().setVisibility(View.VISIBLE);
		getPayoutRG().setVisibility(View.VISIBLE);
	}

	/**
	 * True, because this product is opened inside a registered plan, which is why the plan
	 * selector texts below are overridden.
	 */
	@Override
	boolean hasRegisterPlan() {
		return true;
	}

	/**
	 * Checks the amount against the term deposit, then the term, in the same order as the plain
	 * term-deposit step.
	 */
	@Override
	protected void validateOtherFields() {
		this.validateAmountWithTermDeposit();
		this.validateTerm();
	}

	/**
	 * No exchange lookup is done for this product, and the empty override keeps the inherited one
	 * from running.
	 */
	@Override
	protected void getCustomerExchanges() {
	}

	@Override
	protected String getPlanSelectorError() {
		return getString(R.string.open_account_registred_plan_rrsp_error_not_associated, getString(R.string.credit_union_phone_number));
	}

	@Override
	protected String getPlanSelectorLabel() {
		return getString(R.string.open_account_select_a_plan_rrsp);
	}

	@Override
	protected String getOpenAccountDetailHeader() {
		return getString(R.string.open_account_term_deposit_details);
	}

	@Override
	protected String getPlanDetailLabel() {
		return getString(R.string.open_account_details_plan_rrsp);
	}
}

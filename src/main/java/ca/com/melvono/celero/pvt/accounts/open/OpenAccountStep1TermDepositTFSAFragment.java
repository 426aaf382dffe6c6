/*
 * Sets up the first account-opening step for a term deposit held in a TFSA. It shows the term and
 * payout controls and validates the amount before the term, like the other term-deposit steps. It
 * reports a registered plan, uses the general accounts chooser title and the TFSA transaction ID,
 * and keeps the inherited plan selector texts.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import android.view.View;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

public class OpenAccountStep1TermDepositTFSAFragment extends OpenAccountStep1Fragment {

    @Override
    public UmbracoEnum getAccountUmbracoDetailTag() {
        return UmbracoEnum.OPEN_ACCOUNT_TFSA_TERM_DEPOSIT;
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
		return TransactionIDs.OPEN_TERM_DEPOSIT_TFSA_ACCOUNT;
	}

	@Override
	protected void initExchangeRate() {
		super.initExchangeRate();
		getTermCET().setVisibility(View.VISIBLE);
		getPayoutLabel().setVisibility(View.VISIBLE);
		getPayoutRG().setVisibility(View.VISIBLE);
	}

	/**
	 * True, because a TFSA term deposit is opened inside a registered plan.
	 */
	@Override
	boolean hasRegisterPlan() {
		return true;
	}

	/**
	 * The amount is validated against the term deposit before the term is validated.
	 */
	@Override
	protected void validateOtherFields() {
		this.validateAmountWithTermDeposit();
		this.validateTerm();
	}

	/**
	 * The empty override means no customer exchanges are fetched for this product.
	 */
	@Override
	protected void getCustomerExchanges() {
	}

	@Override
	protected String getOpenAccountDetailHeader() {
		return getString(R.string.open_account_term_deposit_details);
	}
}

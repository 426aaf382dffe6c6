/*
 * Base for first-step e-transfer screens. fillWithData hands the input to the subclass.
 * validateETransfersProfile reads the cached Interac flag from the session to decide whether to
 * build the screen, fetch the profile first, or call validateHasInteracProfile.
 */
package ca.com.melvono.celero.pvt.etransfers;

import android.view.View;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public abstract class ETransfersBaseFragment extends NewBaseTransactionStep1Fragment<BaseTransactionInput> {

	protected abstract void buildView();

	protected abstract void fillEtransferWithData(BaseTransactionInput transactionInput);

	@Override
	public void fillWithData(BaseTransactionInput input) {

		fillEtransferWithData(input);
	}

	/**
	 * The manager and listener must belong to the same screen, because the fetch result goes only
	 * to the listener.
	 */
	protected void validateETransfersProfile(ETransfersBaseManager manager, View view,
																					 ETransfersBaseManager.OnGetETransfersProfileInterface onGetETransfersProfileInterface, int transactionId) {

		// The listener is registered before any fetch, because the manager calls it without a null
		// check.
		manager.setETransfersProfileInterface(onGetETransfersProfileInterface);

		// The flag has three states. Null means it was never loaded, so the profile is fetched and
		// the outcome goes to the listener, not to buildView. True builds the view. False calls
		// validateHasInteracProfile.
		if (MobileSessionInformation.getSingleton().hasInteracProfile() == null) {
			manager.getETransfersProfile(transactionId);
		} else {
			if (MobileSessionInformation.getSingleton().hasInteracProfile()) {
				buildView();
			} else {
				validateHasInteracProfile(view, manager);
			}
		}

	}
}

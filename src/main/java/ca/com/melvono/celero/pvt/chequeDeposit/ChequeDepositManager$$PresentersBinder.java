/*
 * Supplies moxy with the presenter fields of ChequeDepositManager. Each inner binder names one
 * field, creates a new presenter for it in providePresenter, and stores that presenter into the
 * target's field in bind. getPresenterFields returns this class's two binders first. It then
 * appends the fields listed by the NewBasePendingOperationManagerFragment binder, so presenters
 * declared further up are bound as well.
 */
package ca.com.melvono.celero.pvt.chequeDeposit;

import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.chequeDeposit.service.ConfirmMDCPresenter;
import ca.com.melvono.celero.pvt.chequeDeposit.service.CustomerProductsMDCPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChequeDepositManager$$PresentersBinder extends PresenterBinder<ChequeDepositManager> {

	@Override
	public List<PresenterField<? super ChequeDepositManager>> getPresenterFields() {
		// The capacity of 2 is only a starting size, and the list grows when the inherited fields
		// are appended.
		List<PresenterField<? super ChequeDepositManager>> presenters = new ArrayList<>(2);
		presenters.add(new CustomerProductsMDCPresenterBinder());
		presenters.add(new ConfirmMDCPresenterBinder());
		// The inherited fields come after the two local ones, so the local binders appear first in
		// the returned list.
		presenters.addAll(new NewBasePendingOperationManagerFragment$$PresentersBinder().getPresenterFields());
		return presenters;
	}

	/**
	 * Binder for presenter injection
	*/
	public class CustomerProductsMDCPresenterBinder extends PresenterField<ChequeDepositManager> {
		public CustomerProductsMDCPresenterBinder() {
			// The name string matches the target field exactly, including its leading capital
			// letter.
			super("CustomerProductsMDCPresenter", null, CustomerProductsMDCPresenter.class);
		}

		@Override
		public void bind(ChequeDepositManager target, MvpPresenter presenter) {
			// The cast expects the presenter made by providePresenter, and any other type throws
			// ClassCastException.
			target.CustomerProductsMDCPresenter = (CustomerProductsMDCPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChequeDepositManager target) {
			// Each call builds a fresh presenter and does not read the target.
			return new CustomerProductsMDCPresenter();
		}
	}

	/**
	 * Binder for presenter injection
	*/
	public class ConfirmMDCPresenterBinder extends PresenterField<ChequeDepositManager> {
		public ConfirmMDCPresenterBinder() {
			// The name matches the target field confirmMDCPresenter.
			super("confirmMDCPresenter", null, ConfirmMDCPresenter.class);
		}

		@Override
		public void bind(ChequeDepositManager target, MvpPresenter presenter) {
			target.confirmMDCPresenter = (ConfirmMDCPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChequeDepositManager target) {
			return new ConfirmMDCPresenter();
		}
	}
}

/*
 * Tells the Moxy library which presenters DetailsAdapterFragment holds and how to create and
 * inject each one. getPresenterFields returns six field descriptors, one per presenter type for
 * current accounts, savings, loans, debit cards, credit cards and prepaid cards. Each descriptor
 * pairs a tag with a presenter class, builds a new presenter with no arguments in
 * providePresenter, and stores the presenter Moxy passes to bind into the matching fragment field,
 * so those fields must stay reachable from this package.
 */
package ca.com.melvono.celero.components;

import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.loansAccounts.LoansAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.prepaidCards.PrepaidCardsListPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DetailsAdapterFragment$$PresentersBinder extends PresenterBinder<DetailsAdapterFragment> {

	@Override
	public List<PresenterField<? super DetailsAdapterFragment>> getPresenterFields() {
		// Sized for the six descriptors added below, which Moxy receives in this order.
		List<PresenterField<? super DetailsAdapterFragment>> fields = new ArrayList<>(6);
		fields.add(new CurrentAccountsDetailsPresenterBinder());
		fields.add(new SavingsAccountsListPresenterBinder());
		fields.add(new LoansAccountsDetailsPresenterBinder());
		fields.add(new DebitCardsListPresenterBinder());
		fields.add(new CreditCardsListPresenterBinder());
		fields.add(new PrepaidCardsListPresenterBinder());

		return fields;
	}

	/**
	 * The nested binders differ only in tag, presenter class and target field; being inner
	 * classes, each is created through an enclosing binder instance.
	 */
	public class CurrentAccountsDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public CurrentAccountsDetailsPresenterBinder() {
			// The tag matches the fragment field name; the second argument is null, as in every
			// binder here.
			super("currentAccountsDetailsPresenter", null, CurrentAccountsDetailsPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if Moxy hands over a presenter of another type.
			target.currentAccountsDetailsPresenter = (CurrentAccountsDetailsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			// Ignores the fragment and returns a new presenter on each call, so no fragment data
			// reaches it here.
			return new CurrentAccountsDetailsPresenter();
		}
	}

	public class SavingsAccountsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public SavingsAccountsListPresenterBinder() {
			super("savingsAccountsListPresenter", null, SavingsAccountsListPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			target.savingsAccountsListPresenter = (SavingsAccountsListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			return new SavingsAccountsListPresenter();
		}
	}

	public class LoansAccountsDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public LoansAccountsDetailsPresenterBinder() {
			super("loansAccountsDetailsPresenter", null, LoansAccountsDetailsPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			target.loansAccountsDetailsPresenter = (LoansAccountsDetailsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			return new LoansAccountsDetailsPresenter();
		}
	}

	public class DebitCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public DebitCardsListPresenterBinder() {
			super("debitCardsListPresenter", null, DebitCardsListPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			target.debitCardsListPresenter = (DebitCardsListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			return new DebitCardsListPresenter();
		}
	}

	public class CreditCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public CreditCardsListPresenterBinder() {
			super("creditCardsListPresenter", null, CreditCardsListPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			target.creditCardsListPresenter = (CreditCardsListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			return new CreditCardsListPresenter();
		}
	}

	/**
	 * Adding a presenter to the fragment means adding a binder like this one and registering it in
	 * getPresenterFields.
	 */
	public class PrepaidCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
		public PrepaidCardsListPresenterBinder() {
			super("prepaidCardsListPresenter", null, PrepaidCardsListPresenter.class);
		}

		@Override
		public void bind(DetailsAdapterFragment target, MvpPresenter presenter) {
			target.prepaidCardsListPresenter = (PrepaidCardsListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DetailsAdapterFragment delegated) {
			return new PrepaidCardsListPresenter();
		}
	}
}

/*
 * Moxy binder that tells the library how to create the three presenters of
 * OpenAccountGroupingStep0Fragment and store them in its fields. getPresenterFields returns one
 * PresenterField per @InjectPresenter field. Each entry gives super the field name as its tag and
 * the presenter class. Each providePresenter builds a fresh presenter with its no-argument
 * constructor. Each bind casts the presenter the library hands back and assigns it straight to the
 * matching fragment field. That assignment compiles only because the fragment's presenter fields
 * are not private and this class sits in the same package.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.pvt.accounts.open.groupingType.OpenAccountGroupingTypePresenter;
import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypePresenter;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OpenAccountGroupingStep0Fragment$$PresentersBinder extends PresenterBinder<OpenAccountGroupingStep0Fragment> {
	@Override
	public List<PresenterField<? super OpenAccountGroupingStep0Fragment>> getPresenterFields() {
		// Capacity matches the three entries added below, in the same order as the fragment's
		// fields.
		List<PresenterField<? super OpenAccountGroupingStep0Fragment>> presenters = new ArrayList<>(3);
		presenters.add(new OpenAccountMajorTypePresenterBinder());
		presenters.add(new OpenAccountGroupingTypePresenterBinder());
		presenters.add(new SelectTermDepositPresenterBinder());
		return presenters;
	}

	public class OpenAccountMajorTypePresenterBinder extends PresenterField<OpenAccountGroupingStep0Fragment> {
		public OpenAccountMajorTypePresenterBinder() {
			super("openAccountMajorTypePresenter", null, OpenAccountMajorTypePresenter.class);
		}

		@Override
		public void bind(OpenAccountGroupingStep0Fragment target, MvpPresenter presenter) {
			// The cast must match the field's declared type; a presenter of another class would
			// throw ClassCastException here.
			target.openAccountMajorTypePresenter = (OpenAccountMajorTypePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OpenAccountGroupingStep0Fragment delegateTarget) {
			// Returns a new instance on every call; any reuse of an existing presenter is left to
			// the library.
			return new OpenAccountMajorTypePresenter();
		}
	}

	public class OpenAccountGroupingTypePresenterBinder extends PresenterField<OpenAccountGroupingStep0Fragment> {
		public OpenAccountGroupingTypePresenterBinder() {
			super("openAccountGroupingTypePresenter", null, OpenAccountGroupingTypePresenter.class);
		}

		@Override
		public void bind(OpenAccountGroupingStep0Fragment target, MvpPresenter presenter) {
			target.openAccountGroupingTypePresenter = (OpenAccountGroupingTypePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OpenAccountGroupingStep0Fragment delegateTarget) {
			return new OpenAccountGroupingTypePresenter();
		}
	}

	public class SelectTermDepositPresenterBinder extends PresenterField<OpenAccountGroupingStep0Fragment> {
		public SelectTermDepositPresenterBinder() {
			super("selectTermDepositPresenter", null, SelectTermDepositPresenter.class);
		}

		@Override
		public void bind(OpenAccountGroupingStep0Fragment target, MvpPresenter presenter) {
			target.selectTermDepositPresenter = (SelectTermDepositPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(OpenAccountGroupingStep0Fragment delegateTarget) {
			return new SelectTermDepositPresenter();
		}
	}
}

/*
 * Tells Moxy how to create and attach the four presenters that NewTransferFundsStep1 marks with
 * @InjectPresenter. getPresenterFields returns one PresenterField per presenter, and each field's
 * tag is the name of the fragment field it fills. Moxy uses providePresenter to make an instance
 * when one is needed, then calls bind to store that instance in the fragment.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.transfer;

import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pvt.transfers.crossCurrency.ExchangePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewTransferFundsStep1$$PresentersBinder extends PresenterBinder<NewTransferFundsStep1> {

	@Override
	public List<PresenterField<? super NewTransferFundsStep1>> getPresenterFields() {
		// The list is sized for the four binders added below, one for each injected field.
		List<PresenterField<? super NewTransferFundsStep1>> list = new ArrayList<>(4);
		list.add(new NewTransferFundsStep1$$PresentersBinder.ExchangePresenterBinder());
		list.add(new NewTransferFundsStep1$$PresentersBinder.GenericTablePresenterBinder());
		list.add(new NewTransferFundsStep1$$PresentersBinder.ContentPresenterBinder());
		list.add(new NewTransferFundsStep1$$PresentersBinder.ContentGroupPresenterBinder());
		return list;
	}

	/**
	 * Each binder follows the same pattern: the tag equals the fragment's field name and the class
	 * is the presenter type.
	 */
	public class ExchangePresenterBinder extends PresenterField<NewTransferFundsStep1> {
		public ExchangePresenterBinder() {
			super("exchangePresenter", null, ExchangePresenter.class);
		}

		@Override
		public void bind(NewTransferFundsStep1 target, MvpPresenter presenter) {
			// This writes straight into the fragment's package-visible field, so making that field
			// private or renaming it breaks the binding. The cast assumes Moxy passes back the
			// presenter type this binder provides.
			target.exchangePresenter = (ExchangePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewTransferFundsStep1 target) {
			// A new presenter is built with no arguments, and the target fragment is not used.
			return new ExchangePresenter();
		}
	}

	public class GenericTablePresenterBinder extends PresenterField<NewTransferFundsStep1> {
		public GenericTablePresenterBinder() {
			super("genericTablePresenter", null, GenericTablePresenter.class);
		}

		@Override
		public void bind(NewTransferFundsStep1 target, MvpPresenter presenter) {
			target.genericTablePresenter = (GenericTablePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewTransferFundsStep1 target) {
			return new GenericTablePresenter();
		}
	}

	public class ContentPresenterBinder extends PresenterField<NewTransferFundsStep1> {
		public ContentPresenterBinder() {
			super("contentPresenter", null, ContentPresenter.class);
		}

		@Override
		public void bind(NewTransferFundsStep1 target, MvpPresenter presenter) {
			target.contentPresenter = (ContentPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewTransferFundsStep1 target) {
			return new ContentPresenter();
		}
	}

	/**
	 * The last binder follows the same pattern for the content group presenter that the fragment
	 * uses to load its page texts.
	 */
	public class ContentGroupPresenterBinder extends PresenterField<NewTransferFundsStep1> {
		public ContentGroupPresenterBinder() {
			super("contentGroupPresenter", null, ContentGroupPresenter.class);
		}

		@Override
		public void bind(NewTransferFundsStep1 target, MvpPresenter presenter) {
			target.contentGroupPresenter = (ContentGroupPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewTransferFundsStep1 target) {
			return new ContentGroupPresenter();
		}
	}
}

package ca.com.melvono.celero.pvt.settings.changeAccessCode;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.settings.changeAccessCode.service.ChangeAccessCodeCustomPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * DO NOT EDIT. Generated with Moxy
 *
 */
public class ChangeAccessCodeManagerFragment$$PresentersBinder extends PresenterBinder<ChangeAccessCodeManagerFragment> {

	@Override
	public List<PresenterField<? super ChangeAccessCodeManagerFragment>> getPresenterFields() {
		List<PresenterField<? super ChangeAccessCodeManagerFragment>> list = new ArrayList<>(1);
		list.add(new CustomPresenterBinder());
		list.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
		return list;
	}

	public class CustomPresenterBinder extends PresenterField<ChangeAccessCodeManagerFragment> {
		public CustomPresenterBinder() {
			super("customPresenter", null, ChangeAccessCodeCustomPresenter.class);
		}

		@Override
		public void bind(ChangeAccessCodeManagerFragment target, MvpPresenter presenter) {
			target.customPresenter = (ChangeAccessCodeCustomPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChangeAccessCodeManagerFragment target) {
			return new ChangeAccessCodeCustomPresenter();
		}
	}

}

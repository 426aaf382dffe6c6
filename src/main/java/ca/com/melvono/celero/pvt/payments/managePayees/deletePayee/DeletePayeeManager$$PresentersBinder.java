/*
 * Tells the presenter framework which presenter fields DeletePayeeManager has and how to create
 * and fill them. The list holds the manager's own DeletePayeePresenter slot and then every slot
 * from the base transaction manager's binder, so the inherited presenters are injected as well as
 * the delete presenter.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DeletePayeeManager$$PresentersBinder extends PresenterBinder<DeletePayeeManager> {
	@Override
	public List<PresenterField<? super DeletePayeeManager>> getPresenterFields() {
		List<PresenterField<? super DeletePayeeManager>> presenters = new ArrayList<>(1);
		presenters.add(new DeletePayeePresenterBinder());

		presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

		return presenters;
	}

	public class DeletePayeePresenterBinder extends PresenterField<DeletePayeeManager> {
		public DeletePayeePresenterBinder() {
			// The string is the field's name and identifies this presenter slot.
			super("deletePayeePresenter", null, DeletePayeePresenter.class);
		}

		@Override
		public void bind(DeletePayeeManager target, MvpPresenter presenter) {
			// Writes straight into the package-visible field, which is why that field cannot be
			// private.
			target.deletePayeePresenter = (DeletePayeePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DeletePayeeManager delegateView) {
			return new DeletePayeePresenter();
		}
	}
}

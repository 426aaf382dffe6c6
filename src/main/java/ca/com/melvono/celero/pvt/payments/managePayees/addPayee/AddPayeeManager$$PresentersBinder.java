/*
 * Tells Moxy how to fill AddPayeeManager's presenter fields. That means its own
 * addPayeeMemberPresenter, created fresh in providePresenter and assigned in bind, plus every
 * field reported by NewBaseTransactionManagerFragment's binder.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AddPayeeManager$$PresentersBinder extends PresenterBinder<AddPayeeManager> {
    @Override
    public List<PresenterField<? super AddPayeeManager>> getPresenterFields() {
        List<PresenterField<? super AddPayeeManager>> presenters = new ArrayList<>(1);

        presenters.add(new AddPayeeMemberPresenterBinder());
        // Appending the base class binder's fields means presenters declared in
        // NewBaseTransactionManagerFragment are bound as well; the list simply grows past its
        // initial capacity of one.
        presenters.addAll((new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields()));

        return presenters;
    }

    public class AddPayeeMemberPresenterBinder extends PresenterField<AddPayeeManager> { 
        public AddPayeeMemberPresenterBinder() {
            super("addPayeeMemberPresenter", null, AddPayeeMemberPresenter.class);
        }

        @Override
        public void bind(AddPayeeManager target, MvpPresenter presenter) {
            target.addPayeeMemberPresenter = (AddPayeeMemberPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddPayeeManager target) {
            return new AddPayeeMemberPresenter();
        }
    }
}

/*
 * Tells Moxy how to create PayBillsOperationsPresenter for PayBillsOperationsManager and where to
 * put it. It also appends the presenter fields of NewBaseTransactionManagerFragment, so the
 * superclass's presenters are bound as well.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PayBillsOperationsManager$$PresentersBinder extends PresenterBinder<PayBillsOperationsManager> {

    @SuppressWarnings("all")
    @Override
    public List<PresenterField<? super PayBillsOperationsManager>> getPresenterFields() {
        List<PresenterField<? super PayBillsOperationsManager>> presenters = new ArrayList<>(1);
        presenters.add(new PayBillsOperationMakePresenterBinder());
        presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * The tag matches the manager's field name. bind writes the cast instance straight into that
     * field, so the field cannot be private in the manager.
     */
    public class PayBillsOperationMakePresenterBinder extends PresenterField<PayBillsOperationsManager> {
        public PayBillsOperationMakePresenterBinder() {
            super("payBillsOperationMakePresenter", null, PayBillsOperationsPresenter.class);
        }

        @Override
        public void bind(PayBillsOperationsManager target, MvpPresenter presenter) {
            target.payBillsOperationMakePresenter = (PayBillsOperationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PayBillsOperationsManager delegated) {
            // Builds a new presenter with no arguments each time it is called.
            return new PayBillsOperationsPresenter();
        }

    }
}

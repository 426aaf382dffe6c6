/*
 * Tells the Moxy MVP library which presenter fields TransactionsHistoryFragment has and how to
 * fill them. getPresenterFields returns one PresenterField per injected presenter. For each one,
 * the library gets an instance from providePresenter and hands it to bind, which writes it
 * straight into the fragment's package-visible field. The string passed to each super constructor
 * is the name of the field it fills.
 */
package ca.com.melvono.celero.pvt.transactionsHistory;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TransactionsHistoryFragment$$PresentersBinder extends PresenterBinder<TransactionsHistoryFragment> {
    @Override
    public List<PresenterField<? super TransactionsHistoryFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below. The order of the list is the
        // order the library walks them.
        List<PresenterField<? super TransactionsHistoryFragment>> presenters = new ArrayList<>(2);

        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new OperationHistoricPresenterBinder());
        return presenters;
    }

    public TransactionsHistoryFragment$$PresentersBinder() {
        super();
    }

    public class CurrentAccountsListPresenterBinder extends PresenterField<TransactionsHistoryFragment> {
        public CurrentAccountsListPresenterBinder() {
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter that providePresenter
            // created for this field.
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            // Creates a new presenter with no arguments. The target fragment is not read.
            return new CurrentAccountsListPresenter<>();
        }
    }

    public class OperationHistoricPresenterBinder extends PresenterField<TransactionsHistoryFragment> {
        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            // Same contract as the binder above: the cast holds because the presenter came from
            // providePresenter below.
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new OperationHistoricPresenter<>();
        }
    }
}

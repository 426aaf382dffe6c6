/*
 * Supplies Moxy's PresenterBinder with the two presenter fields of NewTransactionsHistoryFragment.
 * For each field an entry names it by tag, creates a new presenter in providePresenter and stores
 * that presenter into the fragment's package-private field in bind. getPresenterFields returns
 * both entries in a new list on each call.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewTransactionsHistoryFragment$$PresentersBinder extends PresenterBinder<NewTransactionsHistoryFragment> {
    @Override
    public List<PresenterField<? super NewTransactionsHistoryFragment>> getPresenterFields()
    {
        // Capacity 2 matches the two entries added below.
        List<PresenterField<? super NewTransactionsHistoryFragment>> list = new ArrayList<>(2);

        list.add(new CurrentAccountsListPresenterBinder());
        list.add(new OperationHistoricPresenterBinder());


        return list;
    }

    /**
     * @see com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter
     */
    public class CurrentAccountsListPresenterBinder extends PresenterField<NewTransactionsHistoryFragment> {
        public CurrentAccountsListPresenterBinder()
        {
            // The tag string is the name of the fragment field that bind assigns.
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewTransactionsHistoryFragment delegateView)
        {
            // Each call builds a fresh presenter; the delegateView argument is not read.
            return new CurrentAccountsListPresenter();
        }

        @Override
        public void bind(NewTransactionsHistoryFragment target, MvpPresenter presenter)
        {
            // The cast assumes the presenter passed in is the CurrentAccountsListPresenter type
            // that providePresenter creates, and it writes straight into the fragment's field.
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }
    }

    /**
     * @see com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter
     */
    public class OperationHistoricPresenterBinder extends PresenterField<NewTransactionsHistoryFragment> {
        public OperationHistoricPresenterBinder()
        {
            // Same pattern as the accounts binder, keyed to the operationHistoricPresenter field.
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewTransactionsHistoryFragment delegateView)
        {
            return new OperationHistoricPresenter();
        }

        @Override
        public void bind(NewTransactionsHistoryFragment target, MvpPresenter presenter)
        {
            // The cast assumes an OperationHistoricPresenter, the type providePresenter returns.
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }
    }


}

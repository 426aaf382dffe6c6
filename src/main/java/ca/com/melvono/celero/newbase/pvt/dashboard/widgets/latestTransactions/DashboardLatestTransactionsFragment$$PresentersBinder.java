/*
 * Connects the fragment's operationHistoricPresenter field to Moxy's presenter handling.
 * getPresenterFields returns a list with one field descriptor. That descriptor's providePresenter
 * builds a fresh OperationHistoricPresenter, and its bind writes the presenter it receives back
 * into the fragment's package-private field.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.latestTransactions;

import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardLatestTransactionsFragment$$PresentersBinder extends PresenterBinder<DashboardLatestTransactionsFragment> {

    @Override
    public List<PresenterField<? super DashboardLatestTransactionsFragment>> getPresenterFields() {
        List<PresenterField<? super DashboardLatestTransactionsFragment>> list = new ArrayList<>(1);

        list.add(new OperationHistoricPresenterBinder());

        return list;
    }

    /**
     * Describes the single injected field, so providePresenter and bind always deal with an
     * OperationHistoricPresenter.
     */
    public class OperationHistoricPresenterBinder extends PresenterField<DashboardLatestTransactionsFragment> {

        public OperationHistoricPresenterBinder() {
            // The first argument names the fragment field that bind assigns, the tag is null, and
            // the class is the presenter type being managed.
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(DashboardLatestTransactionsFragment target, MvpPresenter presenter) {
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardLatestTransactionsFragment target) {
            return new OperationHistoricPresenter();
        }

    }

}

/*
 * Tells Moxy which presenter fields NewTransferFundsManager holds. It lists the binder for
 * transferFundsPresenter first, then appends every field reported by the base manager fragment's
 * binder, so both the subclass presenter and the inherited ones are injected. The inner binder
 * creates a new TransferFundsPresenter for each target and writes it straight into the field.
 */
package ca.com.melvono.celero.newbase.pvt.movemoney.transfer;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.transfers.transferFunds.TransferFundsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewTransferFundsManager$$PresentersBinder extends PresenterBinder<NewTransferFundsManager> {

    @Override
    public List<PresenterField<? super NewTransferFundsManager>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the base class fields are
        // appended.
        ArrayList<PresenterField<? super NewTransferFundsManager>> presenters = new ArrayList<>(1);
        presenters.add(new TransferFundsPresenterBinder());

        presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }


    public class TransferFundsPresenterBinder extends PresenterField<NewTransferFundsManager> {
        public TransferFundsPresenterBinder() {
            super("transferFundsPresenter", null, TransferFundsPresenter.class);
        }

        @Override
        public void bind(NewTransferFundsManager target, MvpPresenter presenter) {
            // The cast relies on providePresenter returning a TransferFundsPresenter. The target
            // field must stay visible within the package because it is assigned directly here.
            target.transferFundsPresenter = (TransferFundsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewTransferFundsManager target) {
            return new TransferFundsPresenter();
        }
    }
}

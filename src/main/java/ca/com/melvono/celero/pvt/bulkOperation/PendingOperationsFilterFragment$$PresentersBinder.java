/*
 * Supplies the Moxy presenter bindings for PendingOperationsFilterFragment, one binding for each
 * of its three presenter fields. getPresenterFields returns the bindings. For each binding,
 * providePresenter creates a new presenter, and bind casts a presenter back to that binding's
 * concrete type and assigns it to the matching field on the fragment. The tag string in each
 * constructor matches the name of the fragment field that binding fills.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationsFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * The fragment's fields are package-private so that these bindings can assign them directly,
 * because the bindings live in the same package.
 */
public class PendingOperationsFilterFragment$$PresentersBinder extends PresenterBinder<PendingOperationsFilterFragment> {
    @Override
    public List<PresenterField<? super PendingOperationsFilterFragment>> getPresenterFields() {
        // The capacity of 3 matches the three bindings added below.
        List<PresenterField<? super PendingOperationsFilterFragment>> presenters = new ArrayList<>(3);
        presenters.add(new OperationsFilterPresenterBinder());
        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new BulkOperationFilterPresenterBinder());
        return presenters;
    }

    /**
     * Each binding is a non-static inner class, so it can only be created through an instance of
     * this binder, as getPresenterFields does.
     */
    public class OperationsFilterPresenterBinder extends PresenterField<PendingOperationsFilterFragment> {
        public OperationsFilterPresenterBinder() {
            super("operationsFilterPresenter", null, OperationsFilterPresenter.class);
        }

        @Override
        public void bind(PendingOperationsFilterFragment target, MvpPresenter presenter) {
            // The cast fails at run time if the presenter handed in does not match this binding's
            // declared class.
            target.operationsFilterPresenter = (OperationsFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PendingOperationsFilterFragment target) {
            return new OperationsFilterPresenter<>();
        }
    }

    public class CurrentAccountsListPresenterBinder extends PresenterField<PendingOperationsFilterFragment> {
        public CurrentAccountsListPresenterBinder() {
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(PendingOperationsFilterFragment target, MvpPresenter presenter) {
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PendingOperationsFilterFragment target) {
            return new CurrentAccountsListPresenter<>();
        }
    }

    public class BulkOperationFilterPresenterBinder extends PresenterField<PendingOperationsFilterFragment> {
        public BulkOperationFilterPresenterBinder() {
            super("bulkOperationFilterPresenter", null, BulkOperationFilterPresenter.class);
        }

        @Override
        public void bind(PendingOperationsFilterFragment target, MvpPresenter presenter) {
            target.bulkOperationFilterPresenter = (BulkOperationFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PendingOperationsFilterFragment target) {
            return new BulkOperationFilterPresenter();
        }
    }
}

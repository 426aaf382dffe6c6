/*
 * Tells the Moxy presenter framework which presenters NewBaseTransactionManagerFragment holds.
 * getPresenterFields returns one descriptor for each @InjectPresenter field. Each descriptor
 * builds a new presenter on request and writes it back into the fragment field of the same name.
 */
package ca.com.melvono.celero.newbase.basetransactions;

import ca.com.melvono.celero.pvt.transactionsEngine.EmailTokenPresenter;

import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewBaseTransactionManagerFragment$$PresentersBinder extends PresenterBinder<NewBaseTransactionManagerFragment> {
    @Override
    public List<PresenterField<? super NewBaseTransactionManagerFragment>> getPresenterFields() {
        // The capacity of 2 matches the two descriptors added below. A new @InjectPresenter field
        // in the fragment needs its own descriptor added to this list.
        List<PresenterField<? super NewBaseTransactionManagerFragment>> list = new ArrayList<>(2);
        list.add(new TransactionWorkflowPresenterBinder());
        list.add(new EmailTokenPresenterBinder());
        return list;
    }

    public class TransactionWorkflowPresenterBinder extends PresenterField<NewBaseTransactionManagerFragment> {
        public TransactionWorkflowPresenterBinder() {
            // The tag string is the name of the field that bind assigns, and the class is the type
            // that bind casts to.
            super("transactionWorkflowPresenter", null, TransactionWorkflowPresenter.class);
        }

        @Override
        public void bind(NewBaseTransactionManagerFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being the kind built by providePresenter. The
            // fragment field is package-private, so this same-package class can assign it
            // directly.
            target.transactionWorkflowPresenter = (TransactionWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewBaseTransactionManagerFragment delegateTarget) {
            // Returns a fresh instance with no arguments, so the presenter starts with none of the
            // fragment's state.
            return new TransactionWorkflowPresenter();
        }
    }

    public class EmailTokenPresenterBinder extends PresenterField<NewBaseTransactionManagerFragment> {
        public EmailTokenPresenterBinder() {
            super("emailTokenPresenter", null, EmailTokenPresenter.class);
        }

        @Override
        public void bind(NewBaseTransactionManagerFragment target, MvpPresenter presenter) {
            // The fragment's emailTokenPresenter field stays null until this runs, and
            // sendEmailToken dereferences it without a check.
            target.emailTokenPresenter = (EmailTokenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewBaseTransactionManagerFragment delegateTarget) {
            return new EmailTokenPresenter();
        }
    }
}

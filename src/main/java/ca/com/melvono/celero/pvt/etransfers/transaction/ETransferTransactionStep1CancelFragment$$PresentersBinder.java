/*
 * Supplies Moxy with the single presenter field of the e-Transfer cancel fragment.
 * getPresenterFields returns a one-entry list holding ContentPresenterBinder. That binder tells
 * Moxy how to build a new ContentPresenter for the fragment and how to write the presenter Moxy
 * hands back into the fragment's contentPresenter field.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferTransactionStep1CancelFragment$$PresentersBinder extends PresenterBinder<ETransferTransactionStep1CancelFragment> {
    @Override
    public List<PresenterField<? super ETransferTransactionStep1CancelFragment>> getPresenterFields() {
        // The capacity of 1 matches the one binder added below. Any new @InjectPresenter field on
        // the fragment needs its own binder added to this list.
        List<PresenterField<? super ETransferTransactionStep1CancelFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        return presenters;
    }

    public class ContentPresenterBinder extends PresenterField<ETransferTransactionStep1CancelFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep1CancelFragment target, MvpPresenter presenter) {
            // Moxy passes the presenter as a raw MvpPresenter, so it is cast back to
            // ContentPresenter before being stored in the fragment's package-private field.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep1CancelFragment target) {
            return new ContentPresenter<>();
        }
    }
}

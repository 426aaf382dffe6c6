/*
 * Registers how the cancel manager's presenters are created and injected, as used by the Moxy
 * presenter binding library. The field list holds this class's three presenter fields first,
 * followed by every field reported by the parent manager's binder. Each inner field class pairs a
 * tag with a presenter class, builds a new presenter when asked, and writes the presenter it is
 * given into the matching package-visible field on the target.
 */
package ca.com.melvono.celero.pvt.etransfers.cancel;

import ca.com.melvono.celero.pvt.etransfers.transaction.ETransferTransactionManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferCancelPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferTransactionCancelManager$$PresentersBinder extends PresenterBinder<ETransferTransactionCancelManager> {
    @Override
    public List<PresenterField<? super ETransferTransactionCancelManager>> getPresenterFields() {
        // The capacity of 3 covers only this class's own fields; the list grows when the parent's
        // fields are appended.
        List presenters = new ArrayList<PresenterField<? super ETransferTransactionCancelManager>>(3);
        presenters.add(new ETransferCancelPresenterBinder());
        presenters.add(new ContentGroupBinder());
        presenters.add(new ETransferTransactionPresenterBinder());
        // Appending the parent binder's fields lets the presenters declared on the parent manager
        // be bound on this subclass too.
        presenters.addAll(new ETransferTransactionManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Binds the cancel presenter to the target's eTransferCancelPresenter field under the tag
     * "eTransferCancelPresenter".
     */
    public class ETransferCancelPresenterBinder extends PresenterField<ETransferTransactionCancelManager> {
        public ETransferCancelPresenterBinder() {
            super("eTransferCancelPresenter", null, ETransferCancelPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionCancelManager target, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is the ETransferCancelPresenter this field
            // provides.
            target.eTransferCancelPresenter = (ETransferCancelPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionCancelManager delegateView) {
            // Returns a fresh instance on each call and takes nothing from the delegate view.
            return new ETransferCancelPresenter();
        }
    }

    /**
     * Binds the content group presenter to the target's contentGroup field under the tag
     * "contentGroup".
     */
    public class ContentGroupBinder extends PresenterField<ETransferTransactionCancelManager> {
        public ContentGroupBinder() {
            super("contentGroup", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionCancelManager target, MvpPresenter presenter) {
            target.contentGroup = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionCancelManager delegateView) {
            return new ContentGroupPresenter();
        }
    }

    /**
     * Binds the transaction presenter to the target's eTransferTransactionPresenter field. The
     * parent manager may declare a field with the same purpose.
     */
    public class ETransferTransactionPresenterBinder extends PresenterField<ETransferTransactionCancelManager> {
        public ETransferTransactionPresenterBinder() {
            super("eTransferTransactionPresenter", null, ETransferTransactionPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionCancelManager target, MvpPresenter presenter) {
            target.eTransferTransactionPresenter = (ETransferTransactionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionCancelManager delegateView) {
            return new ETransferTransactionPresenter();
        }
    }
}

/*
 * Tells the Moxy framework which presenters to create and inject into
 * ETransferTransactionStep2Fragment. getPresenterFields lists one field binder for each of the
 * fragment's three @InjectPresenter fields, then appends the fields reported by the parent
 * fragment's binder, so the base-class presenters are bound too. Each binder gives a tag, builds a
 * new presenter in providePresenter and, in bind, casts the presenter Moxy hands back and writes
 * it straight into the fragment's package-private field.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferOutgoingRequestPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferRenotifyPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransferTransactionStep2Fragment$$PresentersBinder extends PresenterBinder<ETransferTransactionStep2Fragment> {

    /**
     * Returns list of presenter fields and presenter binders.
     */
    @Override
    public List<PresenterField<? super ETransferTransactionStep2Fragment>> getPresenterFields() {
        // The initial capacity of 3 covers only this class's own binders; the addAll below grows
        // the list past that when the parent contributes fields.
        List<PresenterField<? super ETransferTransactionStep2Fragment>> list =
                new ArrayList<>(3);
        list.add(new ETransferTransactionStep2Fragment$$PresentersBinder.ETransferTransactionDetailPresenterBinder());
        list.add(new ETransferTransactionStep2Fragment$$PresentersBinder.RenotifyPresenterBinder());
        list.add(new ETransferTransactionStep2Fragment$$PresentersBinder.ETransferOutgoingRequestPresenterBinder());
        // Delegates to the parent binder so presenters declared in NewBaseTransactionStep2Fragment
        // are also created and bound; leaving this out would leave those parent fields null.
        list.addAll(new NewBaseTransactionStep2Fragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class ETransferTransactionDetailPresenterBinder extends PresenterField<ETransferTransactionStep2Fragment> {

        public ETransferTransactionDetailPresenterBinder() {
            // The tag string matches the target field name and identifies this presenter among the
            // others bound to the same fragment.
            super("eTransferTransactionDetailPresenter", null, ETransferTransactionDetailPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep2Fragment target, MvpPresenter presenter) {
            // The cast is safe only because Moxy passes back the presenter this same binder
            // created in providePresenter below.
            target.eTransferTransactionDetailPresenter = (ETransferTransactionDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep2Fragment delegateView) {
            // Always builds a new presenter with no arguments; the delegate view is not used to
            // configure it.
            return new ETransferTransactionDetailPresenter();
        }
    }

    public class RenotifyPresenterBinder extends PresenterField<ETransferTransactionStep2Fragment> {

        public RenotifyPresenterBinder() {
            super("renotifyPresenter", null, ETransferRenotifyPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep2Fragment target, MvpPresenter presenter) {
            // Assigning directly to the field is why renotifyPresenter in the fragment must stay
            // non-private.
            target.renotifyPresenter = (ETransferRenotifyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep2Fragment delegateView) {
            return new ETransferRenotifyPresenter();
        }
    }

    public class ETransferOutgoingRequestPresenterBinder extends PresenterField<ETransferTransactionStep2Fragment> {

        public ETransferOutgoingRequestPresenterBinder() {
            super("eTransferOutgoingRequestPresenter", null, ETransferOutgoingRequestPresenter.class);
        }

        @Override
        public void bind(ETransferTransactionStep2Fragment target, MvpPresenter presenter) {
            // Same pattern as above: the field stays package-visible so this binder can assign it.
            target.eTransferOutgoingRequestPresenter = (ETransferOutgoingRequestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ETransferTransactionStep2Fragment delegateView) {
            return new ETransferOutgoingRequestPresenter();
        }
    }
}

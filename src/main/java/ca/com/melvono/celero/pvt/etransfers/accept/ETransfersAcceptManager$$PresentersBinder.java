/*
 * Tells the Moxy presenter machinery which presenters ETransfersAcceptManager holds and how to
 * fill them. getPresenterFields returns one PresenterField for each of the manager's five
 * presenter fields, then appends the fields from the base manager's binder, so presenters declared
 * in ETransfersBaseManager are listed as well. Each inner binder names its field and creates a
 * fresh presenter in providePresenter. Its bind method writes the presenter that Moxy hands back
 * into the matching field of the manager.
 */
package ca.com.melvono.celero.pvt.etransfers.accept;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.accept.model.AcceptDeclineETransferPresenter;
import ca.com.melvono.celero.pvt.etransfers.accept.model.IncomingETransferPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Injector for moxy presenter container
 */
public class ETransfersAcceptManager$$PresentersBinder extends PresenterBinder<ETransfersAcceptManager> {

    /**
     * Returns list of {@link PresenterField} binders which contains some information about moxy presenters
     *
     * @return list of {@link PresenterField} binders
     */
    @Override
    public List<PresenterField<? super ETransfersAcceptManager>> getPresenterFields() {
        // Capacity 5 fits only the manager's own binders; the list grows when the base binders are
        // appended below.
        List<PresenterField<? super ETransfersAcceptManager>> presenters = new ArrayList<>(5);
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new ContentPresenterBinder());
        presenters.add(new IncomingETransferPresenterBinder());
        presenters.add(new ProductsPresenterBinder());
        presenters.add(new AcceptDeclineETransferPresenterBinder());
        // The base binders come after the five own ones; without this line the presenters declared
        // in ETransfersBaseManager would be missing from the list.
        presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    /**
     * Binds the contentGroupPresenter field; the other four binders follow the same pattern for
     * their own field and presenter type.
     */
    public class ContentGroupPresenterBinder extends PresenterField<ETransfersAcceptManager> {

        public ContentGroupPresenterBinder() {
            // The first argument is the manager's field name, the second is passed as null and the
            // third is the presenter class for this field.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersAcceptManager target, @NonNull MvpPresenter presenter) {
            // The cast expects the presenter Moxy passes in to be the ContentGroupPresenter for
            // this field; any other type throws ClassCastException.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ETransfersAcceptManager target) {
            // Returns a new instance on every call; target is not read, so the presenter does not
            // depend on manager state when it is created.
            return new ContentGroupPresenter();
        }
    }


    public class ContentPresenterBinder extends PresenterField<ETransfersAcceptManager> {

        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersAcceptManager target, @NonNull MvpPresenter presenter) {
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ETransfersAcceptManager target) {
            return new ContentPresenter();
        }
    }


    public class IncomingETransferPresenterBinder extends PresenterField<ETransfersAcceptManager> {

        public IncomingETransferPresenterBinder() {
            super("incomingETransferPresenter", null, IncomingETransferPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersAcceptManager target, @NonNull MvpPresenter presenter) {
            // The manager uses this presenter to request the transfer details and to send the
            // authorize request.
            target.incomingETransferPresenter = (IncomingETransferPresenter) presenter;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ETransfersAcceptManager target) {
            return new IncomingETransferPresenter();
        }
    }


    public class ProductsPresenterBinder extends PresenterField<ETransfersAcceptManager> {

        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersAcceptManager target, @NonNull MvpPresenter presenter) {
            // The manager uses this presenter in getProductsList to load the accounts the user can
            // choose from.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ETransfersAcceptManager target) {
            return new ProductsPresenter();
        }
    }


    public class AcceptDeclineETransferPresenterBinder extends PresenterField<ETransfersAcceptManager> {

        public AcceptDeclineETransferPresenterBinder() {
            super("acceptDeclineETransferPresenter", null, AcceptDeclineETransferPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersAcceptManager target, @NonNull MvpPresenter presenter) {
            // The manager sends the simulated accept, the real accept and the decline through this
            // one presenter.
            target.acceptDeclineETransferPresenter = (AcceptDeclineETransferPresenter) presenter;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ETransfersAcceptManager target) {
            return new AcceptDeclineETransferPresenter();
        }
    }
}

/*
 * Supplies the Moxy library with the five presenters that ETransfersRequestManager uses, plus
 * those of its base manager. Each inner binder pairs a tag and a presenter class with two steps:
 * providePresenter builds a new instance, and bind writes that instance into the matching
 * package-visible field of the manager. getPresenterFields puts this class's five binders first
 * and then appends the list from the base manager's binder, so the manager's presenter fields are
 * filled alongside the inherited ones.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters.ManageContactsPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferEditRequestPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransfersRequestManager$$PresentersBinder extends PresenterBinder<ETransfersRequestManager> {

    @Override
    @NonNull
    public List<PresenterField<? super ETransfersRequestManager>> getPresenterFields() {
        // The initial capacity of 5 covers the binders added just below. The addAll call after
        // them grows the list as needed.
        List<PresenterField<? super ETransfersRequestManager>> presenters = new ArrayList<>(5);
        presenters.add(new ContentPresenterBinder());
        presenters.add(new ETransfersRequestPresenterBinder());
        presenters.add(new ETransferEditRequestPresenterBinder());
        presenters.add(new ManageContactsPresenterBinder());
        presenters.add(new ProductsPresenterBinder());


        // A fresh binder for the parent class supplies the inherited fields, so presenters
        // declared on ETransfersBaseManager are bound as well.
        presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Every binder here follows the same pattern: the constructor passes the tag, null and the
     * presenter class to PresenterField, and the two overrides must agree on the type.
     */
    public class ETransfersRequestPresenterBinder extends PresenterField<ETransfersRequestManager> {
        public ETransfersRequestPresenterBinder() {
            super("eTransfersRequestPresenter", null, ETransfersRequestPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersRequestManager target, @NonNull MvpPresenter presenter) {
            // The cast holds only because providePresenter below returns this exact type. A
            // presenter of another class would throw ClassCastException here.
            target.eTransfersRequestPresenter = (ETransfersRequestPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull ETransfersRequestManager delegate) {
            // A new presenter is created on every call and the delegate argument is ignored,
            // because the no-argument constructor needs nothing from the manager.
            return new ETransfersRequestPresenter();
        }
    }

    public class ETransferEditRequestPresenterBinder extends PresenterField<ETransfersRequestManager> {
        public ETransferEditRequestPresenterBinder() {
            super("eTransferEditRequestPresenter", null, ETransferEditRequestPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersRequestManager target, @NonNull MvpPresenter presenter) {
            target.eTransferEditRequestPresenter = (ETransferEditRequestPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull ETransfersRequestManager delegate) {
            return new ETransferEditRequestPresenter();
        }
    }


    public class ProductsPresenterBinder extends PresenterField<ETransfersRequestManager> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersRequestManager target, @NonNull MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull ETransfersRequestManager delegate) {
            return new ProductsPresenter();
        }
    }
 
    /**
     * The tag "contentPresenter" names the manager field that bind writes, not the class name
     * ContentGroupPresenter.
     */
    public class ContentPresenterBinder extends PresenterField<ETransfersRequestManager> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersRequestManager target, @NonNull MvpPresenter presenter) {
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull ETransfersRequestManager delegate) {
            return new ContentGroupPresenter();
        }
    } 

    public class ManageContactsPresenterBinder extends PresenterField<ETransfersRequestManager> {
        public ManageContactsPresenterBinder() {
            super("manageContactsPresenter", null, ManageContactsPresenter.class);
        }

        @Override
        public void bind(@NonNull ETransfersRequestManager target, @NonNull MvpPresenter presenter) {
            target.manageContactsPresenter = (ManageContactsPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull ETransfersRequestManager delegate) {
            return new ManageContactsPresenter();
        }
    }
}

/*
 * Tells Moxy which presenters to create for ETransfersAutoDepositAddManager and how to store them
 * on it. Each inner binder builds a new presenter instance and casts it into the matching
 * package-visible field. getPresenterFields returns both local binders followed by the base
 * manager's binders, so inherited presenter fields are filled as well.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager$$PresentersBinder;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class ETransfersAutoDepositAddManager$$PresentersBinder extends moxy.PresenterBinder<ETransfersAutoDepositAddManager> {

    public class ProductsPresenterBinder extends moxy.presenter.PresenterField<ETransfersAutoDepositAddManager> {
        public ProductsPresenterBinder() {
            // The first argument is the field key, the tag is null here, and the class tells Moxy
            // what type of presenter fills this slot.
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ETransfersAutoDepositAddManager target, moxy.MvpPresenter presenter) {
            // The cast holds because Moxy hands back the same kind of instance that
            // providePresenter below creates.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ETransfersAutoDepositAddManager delegate) {
            return new ProductsPresenter<ETransfersAutoDepositAddManager>();
        }
    }


    public class AddAutoDepositPresenterBinder extends moxy.presenter.PresenterField<ETransfersAutoDepositAddManager> {
        public AddAutoDepositPresenterBinder() {
            super("addAutoDepositPresenter", null, AddAutoDepositPresenter.class);
        }

        @Override
        public void bind(ETransfersAutoDepositAddManager target, moxy.MvpPresenter presenter) {
            target.addAutoDepositPresenter = (AddAutoDepositPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ETransfersAutoDepositAddManager delegate) {
            return new AddAutoDepositPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ETransfersAutoDepositAddManager>> getPresenterFields() {
        List<PresenterField<? super ETransfersAutoDepositAddManager>> presenters =
                new ArrayList<>(2);
        presenters.add(new ProductsPresenterBinder());
        presenters.add(new AddAutoDepositPresenterBinder());
        // The base manager's binders are appended after the two local ones. The initial capacity
        // of 2 only sizes the list for the local binders, and the list grows as needed.
        presenters.addAll(new ETransfersBaseManager$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}

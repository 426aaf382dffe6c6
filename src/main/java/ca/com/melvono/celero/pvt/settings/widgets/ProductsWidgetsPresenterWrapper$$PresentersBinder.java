/*
 * Lists every presenter field Moxy must fill on a ProductsWidgetsPresenterWrapper or a subclass:
 * first those of NewBaseTransactionManagerFragment, taken from its own binder, then
 * productsWidgetsPresenter, which ProductsWidgetsPresenterBinder fills with a new
 * PreLoginWidgetsPresenter.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for ProductsWidgetsPresenterWrapper and its subclasses: the manager's own presenters
 * plus productsWidgetsPresenter.
 */
public class ProductsWidgetsPresenterWrapper$$PresentersBinder extends PresenterBinder<ProductsWidgetsPresenterWrapper> {
    @Override
    public List<PresenterField<? super ProductsWidgetsPresenterWrapper>> getPresenterFields() {
        // Capacity 3 is only a starting size; the list grows if the parent binder returns more
        // fields.
        List<PresenterField<? super ProductsWidgetsPresenterWrapper>> presenters = new ArrayList<>(3);
        // Without the parent's fields, the superclass presenters would not be bound on this type.
        presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        presenters.add(new ProductsWidgetsPresenterBinder());
        return presenters;
    }

    public class ProductsWidgetsPresenterBinder extends PresenterField<ProductsWidgetsPresenterWrapper> {
        public ProductsWidgetsPresenterBinder() {
            super("productsWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(ProductsWidgetsPresenterWrapper target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the presenter that providePresenter built for
            // this field.
            target.productsWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductsWidgetsPresenterWrapper target) {
            return new PreLoginWidgetsPresenter();
        }
    }
}

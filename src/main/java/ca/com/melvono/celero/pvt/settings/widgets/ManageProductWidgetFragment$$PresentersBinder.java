/*
 * Wires the two Moxy presenters into ManageProductWidgetFragment. getPresenterFields hands Moxy
 * one PresenterField per injected field. For each one, Moxy can create a presenter with
 * providePresenter and then hand it to bind, which stores it in the fragment's package-private
 * field. The string passed to each super constructor is the name of the field it fills.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageProductWidgetFragment$$PresentersBinder extends PresenterBinder<ManageProductWidgetFragment> {

    @Override
    public List<PresenterField<? super ManageProductWidgetFragment>> getPresenterFields() {
        // The capacity of 2 matches the two presenter fields that follow.
        List<PresenterField<? super ManageProductWidgetFragment>> list = new ArrayList<>(2);
        list.add(new ManageWidgetsPresenterBinder());
        list.add(new ProductsPresenterBinder());
        return list;
    }

    public class ManageWidgetsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {
        public ManageWidgetsPresenterBinder() {
            // The null argument leaves the field without a custom tag, so it is registered under
            // its field name and the ManageWidgetsPresenter class.
            super("manageWidgetsPresenter", null, ManageWidgetsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // The cast succeeds only because providePresenter in this same binder creates a
            // ManageWidgetsPresenter.
            target.manageWidgetsPresenter = (ManageWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            return new ManageWidgetsPresenter();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // As with the other binder, this cast relies on providePresenter below returning a
            // ProductsPresenter.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            return new ProductsPresenter();
        }
    }
}

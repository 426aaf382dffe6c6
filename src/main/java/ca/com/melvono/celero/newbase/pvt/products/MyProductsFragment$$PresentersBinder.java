/*
 * Connects the fragment's presenter field to the Moxy library. getPresenterFields returns a
 * one-entry list holding ProductsPresenterBinder. That binder's providePresenter builds a new
 * ProductsPresenter, and its bind writes the presenter into the fragment's package-private
 * productsPresenter field, which this same-package class can reach directly.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MyProductsFragment$$PresentersBinder extends PresenterBinder<MyProductsFragment> {
    @Override
    public List<PresenterField<? super MyProductsFragment>> getPresenterFields() {
        List<PresenterField<? super MyProductsFragment>> list = new ArrayList<PresenterField<? super MyProductsFragment>>(1);
        list.add(new MyProductsFragment$$PresentersBinder.ProductsPresenterBinder());
        return list;
    }

    /**
     * Describe binder for field {@link ca.com.melvono.celero.newbase.pvt.products.MyProductsFragment#productsPresenter}.<br>
     * Presenter type {@link com.obledor.android.core.features.presenters.products.ProductsPresenter}
     */
    public class ProductsPresenterBinder extends PresenterField<MyProductsFragment> {
        public ProductsPresenterBinder() {
            // The first argument is the fragment field's name, the second is null, and
            // ProductsPresenter.class names the presenter type this field holds.
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(MyProductsFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyProductsFragment target) {
            return new ProductsPresenter<>();
        }
    }
}

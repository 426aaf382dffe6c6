/*
 * Wires the two presenter fields of ProductChooserFragment into Moxy. getPresenterFields returns
 * one PresenterField per field, products first and card nickname second. For each field,
 * providePresenter builds a new presenter without reading anything from the fragment, and bind
 * casts the presenter Moxy supplies and writes it into the fragment's package-private field. The
 * string passed to each super constructor is the field's own name, used as that presenter's tag.
 */
package ca.com.melvono.celero.components.productChooser;

import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.GetCardNicknamePresenter;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductChooserFragment$$PresentersBinder extends PresenterBinder<ProductChooserFragment> {
    @Override
    public List<PresenterField<? super ProductChooserFragment>> getPresenterFields() {
        // The initial capacity of 2 matches the two binders added below.
        List<PresenterField<? super ProductChooserFragment>> presenters = new ArrayList<>(2);
        presenters.add(new ProductsPresenterBinder());
        presenters.add(new GetCardNicknamePresenterBinder());
        return presenters;
    }

    public class ProductsPresenterBinder extends PresenterField<ProductChooserFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProductChooserFragment target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the presenter that providePresenter produced for
            // this field.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductChooserFragment delegated) {
            return new ProductsPresenter<>();
        }
    }

    public class GetCardNicknamePresenterBinder extends PresenterField<ProductChooserFragment> {
        public GetCardNicknamePresenterBinder() {
            super("getCardNicknamePresenter", null, GetCardNicknamePresenter.class);
        }

        @Override
        public void bind(ProductChooserFragment target, MvpPresenter presenter) {
            // The same pattern as above: the cast presenter is assigned straight into the
            // fragment's getCardNicknamePresenter field.
            target.getCardNicknamePresenter = (GetCardNicknamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductChooserFragment delegated) {
            return new GetCardNicknamePresenter();
        }
    }
}

/*
 * Tells the Moxy presenter machinery how to create the slider fragment's ProductsPresenter and how
 * to store it in the fragment. getPresenterFields returns one entry that describes the fragment's
 * productsPresenter field.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewHorizontalProductSliderFragment$$PresentersBinder extends PresenterBinder<NewHorizontalProductSliderFragment> {

    @Override
    public List<PresenterField<? super NewHorizontalProductSliderFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field that this fragment declares.
        List<PresenterField<? super NewHorizontalProductSliderFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ProductsPresenterBinder());
        return presenters;
    }

    public class ProductsPresenterBinder extends PresenterField<NewHorizontalProductSliderFragment> {
        public ProductsPresenterBinder() {
            // The tag names the target field, the null argument passes no explicit presenter id,
            // and the class gives the presenter type.
            super(  "productsPresenter",null, ProductsPresenter.class);
        }

        @Override
        public void bind(NewHorizontalProductSliderFragment target, MvpPresenter presenter) {
            // Writes straight to the fragment's field, so that field must stay non-private.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewHorizontalProductSliderFragment target) {
            // Creates a presenter with no arguments and does not read the target.
            return new ProductsPresenter();
        }
    }
}

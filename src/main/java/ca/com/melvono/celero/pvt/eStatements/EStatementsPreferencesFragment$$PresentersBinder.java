/*
 * Tells the Moxy library how to create and attach the three presenters that
 * EStatementsPreferencesFragment marks with @InjectPresenter. getPresenterFields returns one
 * PresenterField per presenter. The library calls providePresenter on a field to make a presenter
 * and bind to write it into the matching fragment field. Those fragment fields must stay at least
 * package-visible for these direct assignments to compile.
 */
package ca.com.melvono.celero.pvt.eStatements;

import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class EStatementsPreferencesFragment$$PresentersBinder extends PresenterBinder<EStatementsPreferencesFragment> {
    @Override
    public List<PresenterField<? super EStatementsPreferencesFragment>> getPresenterFields() {
        // Capacity 3 matches the three binders added below, one per @InjectPresenter field in the
        // fragment.
        List<PresenterField<? super EStatementsPreferencesFragment>> list = new ArrayList<>(3);
        
        list.add(new ContentGroupPresenterBinder());
        list.add(new ProductsPresenterBinder());
        list.add(new UpdateAccountStatementsDeliveryPresenterBinder());
        
        return list;
    }
    
    public class ContentGroupPresenterBinder extends PresenterField<EStatementsPreferencesFragment> {
        public ContentGroupPresenterBinder() {
            // The field name string identifies this presenter to the library, the second argument
            // is null, and the class passed must match the cast in bind.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }
        
        @Override
        public void bind(EStatementsPreferencesFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a ContentGroupPresenter; changing
            // one without the other would throw ClassCastException on binding.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(EStatementsPreferencesFragment delegated) {
            // Builds a fresh presenter with the no-argument constructor; the delegated fragment is
            // not used.
            return new ContentGroupPresenter();
        }
    }
    public class ProductsPresenterBinder extends PresenterField<EStatementsPreferencesFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }
        
        @Override
        public void bind(EStatementsPreferencesFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(EStatementsPreferencesFragment delegated) {
            return new ProductsPresenter();
        }
    }
    public class UpdateAccountStatementsDeliveryPresenterBinder extends PresenterField<EStatementsPreferencesFragment> {
        public UpdateAccountStatementsDeliveryPresenterBinder() {
            super("updateAccountStatementsDeliveryPresenter", null, UpdateAccountStatementsDeliveryPresenter.class);
        }
        
        @Override
        public void bind(EStatementsPreferencesFragment target, MvpPresenter presenter) {
            // Same pattern as the other binders: the cast type, the class given to super and the
            // object from providePresenter must all be UpdateAccountStatementsDeliveryPresenter.
            target.updateAccountStatementsDeliveryPresenter = (UpdateAccountStatementsDeliveryPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(EStatementsPreferencesFragment delegated) {
            return new UpdateAccountStatementsDeliveryPresenter();
        }
    }
}

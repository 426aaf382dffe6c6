/*
 * Tells Moxy how to supply the fragment's single presenter field: getPresenterFields returns one
 * ProductsPresenterBinder, whose providePresenter creates a new ProductsPresenter and whose bind
 * casts it and stores it in the fragment's productsPresenter field.
 */
package ca.com.melvono.celero.newbase.pvt.products;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NewCustomerProductsListFragment$$PresentersBinder extends PresenterBinder<NewCustomerProductsListFragment> {
	@Override
	public List<PresenterField<? super NewCustomerProductsListFragment>> getPresenterFields() {
		List<PresenterField<? super NewCustomerProductsListFragment>> presenters = new ArrayList<>(1);
		
		presenters.add(new ProductsPresenterBinder());
		return presenters;
	}
	
	public class ProductsPresenterBinder extends PresenterField<NewCustomerProductsListFragment> {
		public ProductsPresenterBinder() {
			// The name must match the fragment field that bind writes, and the class is the type
			// that providePresenter creates.
			super("productsPresenter", null, ProductsPresenter.class);
		}
		
		@Override
		public void bind(NewCustomerProductsListFragment target, MvpPresenter presenter) {
			target.productsPresenter = (ProductsPresenter) presenter;
		}
		
		@Override
		public MvpPresenter<?> providePresenter(NewCustomerProductsListFragment delegateTarget) {
			return new ProductsPresenter();
		}
	}
}

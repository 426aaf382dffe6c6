/*
 * Tells Moxy how to create a ProductsPresenter for CustomerProductsListFragment and how to inject
 * it. getPresenterFields exposes one field binder, which supplies a new presenter on request and
 * writes the presenter into the fragment's productsPresenter field.
 */
package ca.com.melvono.celero.pvt.products;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import org.jetbrains.annotations.NotNull;

// Generated code from Moxy. Do not modify!
public class CustomerProductsListFragment$$PresentersBinder extends PresenterBinder<CustomerProductsListFragment> {
  @Override
  @NotNull
  public List<PresenterField<? super CustomerProductsListFragment>> getPresenterFields() {
    // Holds exactly one entry, because the fragment declares a single injected presenter.
    List<PresenterField<? super CustomerProductsListFragment>> presenters = new ArrayList<>(1);
    presenters.add(new CustomerProductsListFragment$$PresentersBinder.ProductsPresenterBinder());
    return presenters;
  }

  public class ProductsPresenterBinder extends PresenterField<CustomerProductsListFragment> {
    public ProductsPresenterBinder() {
      // Registers the field under the tag "productsPresenter" with a null second argument and
      // ProductsPresenter as the presenter class.
      super("productsPresenter", null, ProductsPresenter.class);
    }

    @Override
    public void bind(@NotNull CustomerProductsListFragment target, @NotNull MvpPresenter presenter) {
      // Assigns straight into the fragment's productsPresenter field, so that field must stay
      // visible to this package.
      target.productsPresenter = (ProductsPresenter) presenter;
    }

    @Override
    @NotNull
    public MvpPresenter<?> providePresenter(@NotNull CustomerProductsListFragment delegateView) {
      // Each call builds a fresh presenter and takes no state from the fragment passed in.
      return new ProductsPresenter<>();
    }
  }
}

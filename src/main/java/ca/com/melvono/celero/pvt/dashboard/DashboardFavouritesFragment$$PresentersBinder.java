/*
 * Tells the Moxy presenter machinery which presenters DashboardFavouritesFragment holds and how to
 * create and attach them. getPresenterFields returns one PresenterField per presenter. Each field
 * makes a new presenter in providePresenter and writes it into the fragment's matching field in
 * bind. Because bind assigns those fields directly, they cannot be private in the fragment.
 */
package ca.com.melvono.celero.pvt.dashboard;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardFavouritesFragment$$PresentersBinder extends PresenterBinder<DashboardFavouritesFragment> {
  @Override
  public List<PresenterField<? super DashboardFavouritesFragment>> getPresenterFields() {
    // The list has one entry per @InjectPresenter field of the fragment, so it has two entries
    // here. A presenter field with no entry in this list is never filled.
    List<PresenterField<? super DashboardFavouritesFragment>> presenters = new ArrayList<>(2);
    presenters.add(new FavoritesPresenterBinder());
    presenters.add(new OperationDetailPresenterBinder());
    return presenters;
  }

  public class FavoritesPresenterBinder extends PresenterField<DashboardFavouritesFragment> {
    public FavoritesPresenterBinder() {
      // The string is the name of the fragment field this binder fills, and the class is the
      // presenter type it supplies.
      super(
        "favoritesPresenter",
        null,
        FavoritesPresenter.class
      );
    }

    @Override
    public void bind(DashboardFavouritesFragment target, MvpPresenter presenter) {
      // The cast expects the FavoritesPresenter type declared in this binder's constructor.
      target.favoritesPresenter = (FavoritesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DashboardFavouritesFragment target) {
      // The target fragment is not used, and each call returns a new presenter.
      return new FavoritesPresenter();
    }
  }

  public class OperationDetailPresenterBinder extends PresenterField<DashboardFavouritesFragment> {
    public OperationDetailPresenterBinder() {
      super(
        "operationDetailPresenter",
        null,
        OperationDetailPresenter.class
      );
    }

    @Override
    public void bind(DashboardFavouritesFragment target, MvpPresenter presenter) {
      // The field is assigned directly, so it must stay visible to this package.
      target.operationDetailPresenter = (OperationDetailPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DashboardFavouritesFragment target) {
      return new OperationDetailPresenter();
    }
  }
}

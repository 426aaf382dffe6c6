/*
 * Tells the Moxy presenter machinery which presenter fields the favourite detail container
 * fragment has and how to fill them. getPresenterFields returns two PresenterField objects, one
 * for each presenter. Each one names its field, builds a fresh presenter in providePresenter, and
 * writes the presenter it is given into the fragment field in bind.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesDetailContainerFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesDetailContainerFragment> {

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesDetailContainerFragment> {
        public FavoritesManagementPresenterBinder() {
            // Passes the fragment's field name, a null second argument and the presenter class to
            // PresenterField.
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesDetailContainerFragment target, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter. The fragment field must
            // stay non-private for this direct assignment to compile.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailContainerFragment delegated) {
            // Builds a new presenter on every call. The delegated fragment is not read.
            return new FavoritesManagementPresenter();
        }
    }

    public class OperationDetailPresenterBinder extends PresenterField<CustomizeFavouritesDetailContainerFragment> {
        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesDetailContainerFragment target, MvpPresenter presenter) {
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailContainerFragment delegated) {
            return new OperationDetailPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CustomizeFavouritesDetailContainerFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below.
        ArrayList<PresenterField<? super CustomizeFavouritesDetailContainerFragment>> presenters = new ArrayList<>(2);
        presenters.add(new OperationDetailPresenterBinder());
        presenters.add(new FavoritesManagementPresenterBinder());

        return presenters;
    }
}

/*
 * Supplies Moxy with the single presenter field of CustomizeFavouritesEditFragment: a new
 * FavoritesManagementPresenter built with no arguments, which Moxy then passes to bind for
 * assignment into the fragment.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for CustomizeFavouritesEditFragment: injects its favoritesManagementPresenter field.
 */
public class CustomizeFavouritesEditFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesEditFragment> {
    @Override
    public List<PresenterField<? super CustomizeFavouritesEditFragment>> getPresenterFields() {
        // Capacity 1 for the single field.
        List<PresenterField<? super CustomizeFavouritesEditFragment>> presenters = new ArrayList<>(1);
        presenters.add(new FavoritesManagementPresenterBinder());
        return presenters;
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesEditFragment> {
        public FavoritesManagementPresenterBinder() {
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesEditFragment target, MvpPresenter presenter) {
            // Writes straight to the package-private field, so that field must keep its access for
            // this to compile.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesEditFragment target) {
            // A fresh presenter is created with no arguments; the target is not consulted.
            return new FavoritesManagementPresenter();
        }
    }
}

/*
 * Binds the fragment's two Moxy presenter fields. The library calls getPresenterFields to get one
 * PresenterField per injected presenter. It asks each field's providePresenter for an instance and
 * passes it to bind, which stores it in the matching package-private field of the fragment. Each
 * binder pairs a tag string with one presenter class.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super CustomizeFavouritesFragment>> getPresenterFields() {
        // Sized for the two binders added below, one per @InjectPresenter field in the fragment.
        List<PresenterField<? super CustomizeFavouritesFragment>> fields = new ArrayList<>(2);

        fields.add(new FavoritesPresenterBinder());
        fields.add(new FavoritesManagementPresenterBinder());

        return fields;
    }


    public class FavoritesPresenterBinder extends PresenterField<CustomizeFavouritesFragment> {
        public FavoritesPresenterBinder() {
            // The arguments are the tag, a null second argument and the class that
            // providePresenter below creates.
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(@NonNull CustomizeFavouritesFragment target, @NonNull MvpPresenter presenter) {
            // The cast is why providePresenter must return a FavoritesPresenter; any other type
            // would throw ClassCastException here.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull CustomizeFavouritesFragment delegated) {
            return new FavoritesPresenter();
        }
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesFragment> {
        public FavoritesManagementPresenterBinder() {
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }

        @Override
        public void bind(@NonNull CustomizeFavouritesFragment target, @NonNull MvpPresenter presenter) {
            // Same pattern as above: the cast depends on providePresenter returning a
            // FavoritesManagementPresenter.
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull CustomizeFavouritesFragment delegated) {
            return new FavoritesManagementPresenter();
        }
    }
}

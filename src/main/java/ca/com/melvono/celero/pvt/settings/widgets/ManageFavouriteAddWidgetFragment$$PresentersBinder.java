/*
 * Tells Moxy how to fill ManageFavouriteAddWidgetFragment's one presenter field:
 * getPresenterFields returns a single FavoritesPresenterBinder, which creates the
 * FavoritesPresenter and assigns it to favoritesPresenter.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for ManageFavouriteAddWidgetFragment: injects its favoritesPresenter field.
 */
public class ManageFavouriteAddWidgetFragment$$PresentersBinder extends PresenterBinder<ManageFavouriteAddWidgetFragment> {
    @Override
    public List<PresenterField<? super ManageFavouriteAddWidgetFragment>> getPresenterFields() {
        List<PresenterField<? super ManageFavouriteAddWidgetFragment>> presenters = new ArrayList<>(1);
        presenters.add(new FavoritesPresenterBinder());
        return presenters;
    }

    public class FavoritesPresenterBinder extends PresenterField<ManageFavouriteAddWidgetFragment> {
        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(ManageFavouriteAddWidgetFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back the presenter that providePresenter built for
            // this field.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageFavouriteAddWidgetFragment target) {
            // Builds a new presenter every time Moxy asks; the fragment never constructs one
            // itself.
            return new FavoritesPresenter();
        }
    }
}

/*
 * Supplies Moxy with the two presenter fields of FavouritesWidgetFragment, listing the favourites
 * presenter first and the operation-detail presenter second. Each field binder names its fragment
 * field, creates a new presenter when asked, and writes the presenter it is given into that field.
 */
package ca.com.melvono.celero.newbase.components.shortcutWidgets;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavouritesWidgetFragment$$PresentersBinder extends PresenterBinder<FavouritesWidgetFragment> {
    @Override
    public List<PresenterField<? super FavouritesWidgetFragment>> getPresenterFields() {
        List<PresenterField<? super FavouritesWidgetFragment>> presenters = new ArrayList<>(2);

        presenters.add(new FavoritesPresenterBinder());
        presenters.add(new OperationDetailPresenterBinder());

        return presenters;
    }

    public class FavoritesPresenterBinder extends PresenterField<FavouritesWidgetFragment> {
        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(FavouritesWidgetFragment target, MvpPresenter presenter) {
            // Assigns straight into the fragment field, so that field must stay non-private for
            // this to compile; the cast expects a FavoritesPresenter.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavouritesWidgetFragment target) {
            // Creates a fresh presenter on every call.
            return new FavoritesPresenter();
        }
    }

    public class OperationDetailPresenterBinder extends PresenterField<FavouritesWidgetFragment> {
        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(FavouritesWidgetFragment target, MvpPresenter presenter) {
            // Same pattern as above for the operation-detail presenter field.
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavouritesWidgetFragment target) {
            return new OperationDetailPresenter();
        }
    }
}

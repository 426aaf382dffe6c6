/*
 * Tells Moxy how to supply the fragment's single presenter. getPresenterFields returns one field
 * descriptor. That descriptor's providePresenter creates a new FavoritesPresenter, and its bind
 * writes the presenter Moxy hands back into the fragment's favoritesPresenter field.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

public class ShortcutsFavouriteFragment$$PresentersBinder extends moxy.PresenterBinder<ca.com.melvono.celero.newbase.components.shortcuts.ShortcutsFavouriteFragment> {

    public class FavoritesPresenterBinder extends moxy.presenter.PresenterField<ShortcutsFavouriteFragment> {
        public FavoritesPresenterBinder() {
            // The tag matches the target field's name, and the class argument tells Moxy which
            // presenter type this field holds.
            super("favoritesPresenter", null, com.obledor.android.core.features.presenters.favorites.FavoritesPresenter.class);
        }

       
        @Override
        public void bind(ShortcutsFavouriteFragment target, moxy.MvpPresenter presenter) {
            // The cast holds because providePresenter creates exactly this type. The fragment
            // field has package visibility so this assignment can reach it.
            target.favoritesPresenter = (com.obledor.android.core.features.presenters.favorites.FavoritesPresenter) presenter;
        }
        
        @Override
        public moxy.MvpPresenter<?> providePresenter(ShortcutsFavouriteFragment target) {
            return new com.obledor.android.core.features.presenters.favorites.FavoritesPresenter();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super ShortcutsFavouriteFragment>> getPresenterFields() {
        java.util.ArrayList<moxy.presenter.PresenterField<? super ShortcutsFavouriteFragment>> list = new java.util.ArrayList<>(1);
        list.add(new ShortcutsFavouriteFragment$$PresentersBinder.FavoritesPresenterBinder());
        
        return list;
    }
}

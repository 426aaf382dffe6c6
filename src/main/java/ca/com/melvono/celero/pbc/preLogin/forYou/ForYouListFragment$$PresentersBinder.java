/*
 * Moxy presenter binder for ForYouListFragment. getPresenterFields returns a list with one field.
 * That field's providePresenter creates a new ContentGroupPresenter, and its bind method stores
 * the presenter in the fragment's contentGroupPresenter field.
 */
package ca.com.melvono.celero.pbc.preLogin.forYou;

import androidx.annotation.NonNull;

public class ForYouListFragment$$PresentersBinder extends moxy.PresenterBinder<ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment> {

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment>> getPresenterFields() {
        java.util.List<moxy.presenter.PresenterField<? super ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment>> presenterFields = new java.util.ArrayList<>(1);
        presenterFields.add(new ContentGroupPresenterBinder());
        return presenterFields;
    }

    public class ContentGroupPresenterBinder extends moxy.presenter.PresenterField<ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment> {

        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, com.obledor.android.core.features.presenters.contents.ContentGroupPresenter.class);
        }

        @Override
        public void bind(@NonNull ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment target, @NonNull moxy.MvpPresenter presenter) {
            // This direct assignment needs contentGroupPresenter to be visible from this package
            // and typed as ContentGroupPresenter.
            target.contentGroupPresenter = (com.obledor.android.core.features.presenters.contents.ContentGroupPresenter) presenter;
        }

        @NonNull
        @Override
        public moxy.MvpPresenter<?> providePresenter(@NonNull ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment delegateView) {
            return new com.obledor.android.core.features.presenters.contents.ContentGroupPresenter();
        }
    }

}

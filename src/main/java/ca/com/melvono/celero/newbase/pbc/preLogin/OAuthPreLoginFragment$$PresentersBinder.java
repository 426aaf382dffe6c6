/*
 * Tells the Moxy presenter machinery how to create the single PreLoginWidgetsPresenter for
 * OAuthPreLoginFragment and how to place it into the fragment's preLoginWidgetsPresenter field.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OAuthPreLoginFragment$$PresentersBinder extends PresenterBinder<OAuthPreLoginFragment> {
    @Override
    public List<PresenterField<? super OAuthPreLoginFragment>> getPresenterFields() {
        List<PresenterField<? super OAuthPreLoginFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PreLoginWidgetsPresenterBinder());

        return presenters;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<OAuthPreLoginFragment> {

        public PreLoginWidgetsPresenterBinder() {
            // The first argument must match the target field's name exactly, and the class
            // argument is the type that bind casts to.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(OAuthPreLoginFragment target,  MvpPresenter presenter) {
            // Writes the fragment field directly, so that field has to stay non-private and in
            // this package.
            target.preLoginWidgetsPresenter = ((PreLoginWidgetsPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(OAuthPreLoginFragment target) {
            // Builds a new presenter on each call; the target fragment is not read here.
            return new PreLoginWidgetsPresenter<OAuthPreLoginFragment>();
        }
    }
}

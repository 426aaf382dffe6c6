/*
 * Lets the Moxy library supply the fragment's verify-alias presenter: getPresenterFields returns
 * one field descriptor, whose providePresenter builds a new VerifyAliasPresenter and whose bind
 * writes the presenter Moxy hands back into the fragment's package-visible field.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FirstTimeLoginStep2Fragment$$PresentersBinder extends PresenterBinder<FirstTimeLoginStep2Fragment> {

    public class VerifyAliasPresenterBinder extends PresenterField<FirstTimeLoginStep2Fragment> {
        public VerifyAliasPresenterBinder() {
            // Passes the field name as tag, no presenter id, and the presenter class.
            super("verifyAliasPresenter", null, VerifyAliasPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginStep2Fragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only creates this type.
            target.verifyAliasPresenter = (VerifyAliasPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep2Fragment target) {
            return new VerifyAliasPresenter();
        }
    }

    @Override
    public List<PresenterField<? super FirstTimeLoginStep2Fragment>> getPresenterFields() {
        List<PresenterField<? super FirstTimeLoginStep2Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new VerifyAliasPresenterBinder());
        return presenters;
    }
}

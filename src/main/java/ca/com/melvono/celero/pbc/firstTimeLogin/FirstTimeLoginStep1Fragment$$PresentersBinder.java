/*
 * Tells Moxy which presenter fields FirstTimeLoginStep1Fragment has and how to fill them.
 * getPresenterFields returns one PresenterField per presenter, in the order legacy login, content
 * group, login. Each field creates a presenter through providePresenter and writes the presenter
 * it is given back into the fragment through bind. The bind methods assign the fragment's fields
 * directly, which works because those fields have no access modifier and this class is in the same
 * package.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin.LegacyLoginPresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class FirstTimeLoginStep1Fragment$$PresentersBinder extends PresenterBinder<FirstTimeLoginStep1Fragment> {
    @Override
    public List<PresenterField<? super FirstTimeLoginStep1Fragment>> getPresenterFields() {
        // The capacity of 3 matches the three binders added below, so the list never has to grow.
        List<PresenterField<? super FirstTimeLoginStep1Fragment>> presenters = new ArrayList<>(3);

        presenters.add(new LegacyLoginPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new LoginPresenterBinder());
        return presenters;
    }


    public class LegacyLoginPresenterBinder extends PresenterField<FirstTimeLoginStep1Fragment> {
        public LegacyLoginPresenterBinder() {
            // The first argument is the fragment's field name and the last is the presenter type
            // this field holds; the middle argument is left null.
            super("legacyLoginPresenter", null, LegacyLoginPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginStep1Fragment target, MvpPresenter presenter) {
            // The cast expects the presenter created by providePresenter below; a presenter of
            // another type would throw ClassCastException here.
            target.legacyLoginPresenter = (LegacyLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep1Fragment target) {
            // The target is not used, so each new presenter starts without any state from the
            // fragment.
            return new LegacyLoginPresenter();
        }
    }



    public class ContentGroupPresenterBinder extends PresenterField<FirstTimeLoginStep1Fragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginStep1Fragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep1Fragment target) {
            // Uses the diamond because ContentGroupPresenter is generic, while the fragment field
            // keeps the raw type.
            return new ContentGroupPresenter<>();
        }
    }



    public class LoginPresenterBinder extends PresenterField<FirstTimeLoginStep1Fragment> {
        public LoginPresenterBinder() {
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginStep1Fragment target, MvpPresenter presenter) {
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginStep1Fragment target) {
            return new LoginPresenter<>();
        }
    }

}

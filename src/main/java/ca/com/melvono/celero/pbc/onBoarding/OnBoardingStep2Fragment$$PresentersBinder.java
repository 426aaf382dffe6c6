/*
 * Tells the moxy presenter framework about the two presenter fields of OnBoardingStep2Fragment and
 * how to fill them. getPresenterFields returns one PresenterField per field. For each field,
 * providePresenter creates a new presenter and bind casts it and stores it in the fragment's
 * field. The string passed to each super constructor matches the name of the field it fills.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class OnBoardingStep2Fragment$$PresentersBinder extends moxy.PresenterBinder<OnBoardingStep2Fragment> {
    @Override
    public List<moxy.presenter.PresenterField<? super OnBoardingStep2Fragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below, so the list never grows.
        List<moxy.presenter.PresenterField<? super OnBoardingStep2Fragment>> list = new ArrayList<>(2);
        list.add(new VerifyAliasPresenterBinder());
        list.add(new ContentPresenterBinder());
        return list;
    }


    public class VerifyAliasPresenterBinder extends moxy.presenter.PresenterField<OnBoardingStep2Fragment> {
        public VerifyAliasPresenterBinder() {
            super("verifyAliasPresenter", null, VerifyAliasPresenter.class);
        }

        @Override
        public void bind(OnBoardingStep2Fragment target, MvpPresenter presenter) {
            // The framework passes the presenter as the raw MvpPresenter type, so it must be cast.
            // The fragment field has package visibility so this class, in the same package, can
            // assign it.
            target.verifyAliasPresenter = (ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnBoardingStep2Fragment target) {
            // A fresh instance is returned each time the framework asks for one.
            return new ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias.VerifyAliasPresenter();
        }
    }

    public class ContentPresenterBinder extends moxy.presenter.PresenterField<OnBoardingStep2Fragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, com.obledor.android.core.features.presenters.contents.ContentPresenter.class);
        }

        @Override
        public void bind(OnBoardingStep2Fragment target, MvpPresenter presenter) {
            target.contentPresenter = (com.obledor.android.core.features.presenters.contents.ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnBoardingStep2Fragment target) {
            // The diamond is needed because ContentPresenter is generic.
            return new com.obledor.android.core.features.presenters.contents.ContentPresenter<>();
        }
    }

}

/*
 * Binds the splash screen's Moxy presenter fields. getPresenterFields returns one PresenterField
 * per presenter the activity declares, then appends those built by the PublicActivity binder. For
 * each field, the binder creates a new presenter in providePresenter and writes it into the
 * matching package-visible activity field in bind. The activity field names and types must stay in
 * step with these casts and assignments.
 */
package ca.com.melvono.celero.pbc;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.core.CorePresenter;
import com.obledor.android.core.features.presenters.login.SecurityConfigurationsPresenter;
import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashScreenActivity$$PresentersBinder extends PresenterBinder<SplashScreenActivity> {
    @Override
    public List<PresenterField<? super SplashScreenActivity>> getPresenterFields() {
        // The capacity of 5 matches the activity's own binders, and the list grows when the
        // parent's fields are appended below.
        List<PresenterField<? super SplashScreenActivity>> presenters = new ArrayList<>(5);

        presenters.add(new SecurityConfigurationsPresenterBinder());
        presenters.add(new ReleaseNotesPresenterBinder());
        presenters.add(new CorePresenterBinder());
        presenters.add(new ContentPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        // The parent's fields are appended so that presenters declared in PublicActivity are also
        // created and bound for this activity; dropping this line would leave them null.
        presenters.addAll(new PublicActivity$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ContentPresenterBinder extends PresenterField<SplashScreenActivity> {
        public ContentPresenterBinder() {
            // The first argument is the same name that bind() assigns, and null is passed for the
            // second.
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity target) {
            // Each call builds a new presenter with an inferred generic type argument; nothing
            // from the target is used.
            return new ContentPresenter<>();
        }

        @Override
        public void bind(SplashScreenActivity target, MvpPresenter presenter) {
            // The raw presenter is cast to the field's type, so a presenter of another class would
            // fail here with ClassCastException.
            target.contentPresenter = (ContentPresenter) presenter;
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<SplashScreenActivity> {
        public ContentGroupPresenterBinder() {
            // Same pattern as the content binder, for the content-group presenter used to fetch
            // release-note details.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity target) {
            return new ContentGroupPresenter<>();
        }

        @Override
        public void bind(SplashScreenActivity target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }
    }

    public class CorePresenterBinder extends PresenterField<SplashScreenActivity> {
        public CorePresenterBinder() {
            // The core presenter this binder supplies is the one whose initCore starts the splash
            // screen's service chain.
            super("corePresenter", null, CorePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity target) {
            return new CorePresenter<>();
        }

        @Override
        public void bind(SplashScreenActivity target, MvpPresenter presenter) {
            target.corePresenter = (CorePresenter) presenter;
        }
    }

    public class SecurityConfigurationsPresenterBinder extends PresenterField<SplashScreenActivity> {
        public SecurityConfigurationsPresenterBinder() {
            // Supplies the presenter behind the security configuration request issued after core
            // init.
            super("securityConfigurationsPresenter", null, SecurityConfigurationsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity target) {
            return new SecurityConfigurationsPresenter<>();
        }

        @Override
        public void bind(SplashScreenActivity target, MvpPresenter presenter) {
            target.securityConfigurationsPresenter = (SecurityConfigurationsPresenter) presenter;
        }
    }

    public class ReleaseNotesPresenterBinder extends PresenterField<SplashScreenActivity> {
        public ReleaseNotesPresenterBinder() {
            // Supplies the presenter whose release-notes result decides whether a details request
            // follows.
            super("releaseNotesPresenter", null, ReleaseNotesPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity target) {
            return new ReleaseNotesPresenter<>();
        }

        @Override
        public void bind(SplashScreenActivity target, MvpPresenter presenter) {
            target.releaseNotesPresenter = (ReleaseNotesPresenter) presenter;
        }
    }
}

/*
 * Tells the Moxy presenter framework how to create and attach the one presenter
 * MoreProfileFragment needs. The framework reads the field list, asks the single descriptor for a
 * new UsernamePresenter, and then passes that instance to bind, which stores it in the fragment's
 * usernamePresenter field.
 */
package ca.com.melvono.celero.newbase.pvt.more;

import ca.com.melvono.celero.pvt.settings.username.UsernamePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MoreProfileFragment$$PresentersBinder extends PresenterBinder<MoreProfileFragment> {
    @Override
    public List<PresenterField<? super MoreProfileFragment>> getPresenterFields() {
        // Sized for exactly one entry, because the fragment has a single injected presenter field.
        List<PresenterField<? super MoreProfileFragment>> presenters = new ArrayList<>(1);
        presenters.add(new UsernamePresenterBinder());
        return presenters;
    }

    public class UsernamePresenterBinder extends PresenterField<MoreProfileFragment> {
        public UsernamePresenterBinder() {
            super("usernamePresenter", null, UsernamePresenter.class);
        }

        @Override
        public void bind(MoreProfileFragment target, MvpPresenter presenter) {
            // Unchecked cast: the framework hands back the presenter that providePresenter created
            // for this descriptor.
            target.usernamePresenter = (UsernamePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MoreProfileFragment target) {
            return new UsernamePresenter();
        }
    }
}

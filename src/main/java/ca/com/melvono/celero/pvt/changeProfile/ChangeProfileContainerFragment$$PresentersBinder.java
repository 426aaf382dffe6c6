/*
 * Gives Moxy the one presenter field of ChangeProfileContainerFragment. getPresenterFields returns
 * a single descriptor that creates a new SelectProfilePresenter when one is needed and writes the
 * presenter it receives into the fragment's selectProfilePresenter field.
 */
package ca.com.melvono.celero.pvt.changeProfile;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChangeProfileContainerFragment$$PresentersBinder extends PresenterBinder<ChangeProfileContainerFragment> {
    public class SelectProfilePresenterBinder extends PresenterField<ChangeProfileContainerFragment> {
        public SelectProfilePresenterBinder() {
            // The first argument is the field name as the tag, with a null presenter id and the
            // concrete presenter class.
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(ChangeProfileContainerFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always builds a
            // SelectProfilePresenter.
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeProfileContainerFragment target) {
            return new SelectProfilePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ChangeProfileContainerFragment>> getPresenterFields() {
        // A new list is built on every call, sized for its single entry.
        List<PresenterField<? super ChangeProfileContainerFragment>> presenters = new ArrayList(1);
        presenters.add(new SelectProfilePresenterBinder());
        return presenters;
    }
}

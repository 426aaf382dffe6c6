/*
 * Tells Moxy how to fill the @InjectPresenter field of FirstTimeLoginDelegateViewPagerFragment.
 * getPresenterFields lists a single PresenterField. Its providePresenter builds a new
 * FirstTimeLoginDelegatePresenter when Moxy holds none under the tag, and its bind writes the
 * presenter into the fragment's field.
 */
package ca.com.melvono.celero.pbc.login;

import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult.FirstTimeLoginDelegatePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for FirstTimeLoginDelegateViewPagerFragment: declares the single presenter field and how to fill it.
 */
public class FirstTimeLoginDelegateViewPagerFragment$$PresentersBinder extends PresenterBinder<FirstTimeLoginDelegateViewPagerFragment> {

    public class FirstTimeLoginDelegatePresenterBinder extends PresenterField<FirstTimeLoginDelegateViewPagerFragment> {
        public FirstTimeLoginDelegatePresenterBinder() {
            super("firstTimeLoginDelegatePresenter", null, FirstTimeLoginDelegatePresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginDelegateViewPagerFragment target, MvpPresenter presenter) {
            // A direct field write, which compiles because the field has package access and this
            // class is in the fragment's package.
            target.firstTimeLoginDelegatePresenter = (FirstTimeLoginDelegatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginDelegateViewPagerFragment target) {
            return new FirstTimeLoginDelegatePresenter();
        }
    }

    @Override
    public List<PresenterField<? super FirstTimeLoginDelegateViewPagerFragment>> getPresenterFields() {
        // A capacity of 1 matches the single presenter field.
        List<PresenterField<? super FirstTimeLoginDelegateViewPagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new FirstTimeLoginDelegatePresenterBinder());
        return presenters;
    }
}

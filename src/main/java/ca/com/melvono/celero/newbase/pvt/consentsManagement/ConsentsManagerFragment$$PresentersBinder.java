/*
 * Moxy presenter binder for ConsentsManagerFragment: getPresenterFields hands the library one
 * field descriptor, which creates a ConsentsPresenter through providePresenter and stores it in
 * the fragment's consentsPresenter field through bind.
 */
package ca.com.melvono.celero.newbase.pvt.consentsManagement;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ConsentsManagerFragment$$PresentersBinder extends PresenterBinder<ConsentsManagerFragment> {
    @Override
    public List<PresenterField<? super ConsentsManagerFragment>> getPresenterFields() {
        List<PresenterField<? super ConsentsManagerFragment>> presenters = new ArrayList<PresenterField<? super ConsentsManagerFragment>>(1);

        // consentsPresenter
        presenters.add(new ConsentsPresenterBinder());


        return presenters;
    }

    public class ConsentsPresenterBinder extends PresenterField<ConsentsManagerFragment> {

        public ConsentsPresenterBinder() {
            // Describes the field by its name "consentsPresenter" and the presenter class, passing
            // null for the second argument.
            super("consentsPresenter", null, ConsentsPresenter.class);

        }

        @Override
        public void bind(ConsentsManagerFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is the one providePresenter built.
            target.consentsPresenter = (ConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConsentsManagerFragment delegated) {

            // Creates a new presenter each time, ignoring the fragment passed in.
            return new ConsentsPresenter();
        }
    }
}

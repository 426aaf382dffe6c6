/*
 * Connects OpenAccountMajorStep0Fragment to the Moxy presenter framework. getPresenterFields
 * returns one field descriptor. Moxy uses its providePresenter to build an
 * OpenAccountMajorTypePresenter and its bind to store that presenter in the fragment's
 * package-private field.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.pvt.accounts.open.majorType.OpenAccountMajorTypePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OpenAccountMajorStep0Fragment$$PresentersBinder extends PresenterBinder<OpenAccountMajorStep0Fragment> {

    public class OpenAccountMajorTypePresenterBinder extends PresenterField<OpenAccountMajorStep0Fragment> {
        public OpenAccountMajorTypePresenterBinder() {
            // The string is the tag Moxy stores this presenter under, the null is the presenter
            // id, and the class is the presenter type the field expects.
            super("openAccountMajorTypePresenter", null, OpenAccountMajorTypePresenter.class);
        }

        @Override
        public void bind(OpenAccountMajorStep0Fragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below builds this exact type.
            target.openAccountMajorTypePresenter = (OpenAccountMajorTypePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountMajorStep0Fragment target) {
            return new OpenAccountMajorTypePresenter();
        }
    }

    @Override
    public List<PresenterField<? super OpenAccountMajorStep0Fragment>> getPresenterFields() {
        // The list has capacity one because the fragment declares a single injected presenter and
        // its binder adds no parent fields.
        List<PresenterField<? super OpenAccountMajorStep0Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new OpenAccountMajorTypePresenterBinder());
        return presenters;
    }

}

/*
 * Tells the Moxy framework how to supply PreLoginFragment's one injected presenter:
 * getPresenterFields returns a single field descriptor, providePresenter builds a new
 * PreLoginWidgetsPresenter for a target, and bind writes the presenter the framework hands back
 * into the fragment's package-visible field.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PreLoginFragment$$PresentersBinder extends PresenterBinder<PreLoginFragment> {
    public PreLoginFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super PreLoginFragment>> getPresenterFields() {
        ArrayList presenterFields = new ArrayList(1);
        presenterFields.add(new PreLoginFragment$$PresentersBinder.PreLoginWidgetsPresenterBinder());
        return presenterFields;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<PreLoginFragment> {
        public void bind(PreLoginFragment target, MvpPresenter presenter) {
                    // The cast relies on the framework passing in the presenter this descriptor
                    // provided.
                    target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(PreLoginFragment target) {
            return new PreLoginWidgetsPresenter();
        }

        public PreLoginWidgetsPresenterBinder() {
            // Registers the descriptor under the field's name and the presenter's class.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }
    }

}

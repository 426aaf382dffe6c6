/*
 * Tells Moxy which presenter field AddPayeeFragment has and how to fill it. The single
 * PresenterField below creates a fresh AddPayeePresenter in providePresenter and writes it into
 * the fragment's package-private presenter field in bind.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddPayeeFragment$$PresentersBinder extends moxy.PresenterBinder<AddPayeeFragment> {
    @Override
    public List<PresenterField<? super AddPayeeFragment>> getPresenterFields() {
        List<PresenterField<? super AddPayeeFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AddPayeeFragment> { 
        public PresenterBinder() {
            super("presenter", null, AddPayeePresenter.class);
        }

        @Override
        public void bind(AddPayeeFragment target, MvpPresenter presenter) {
            // The cast holds because the field is declared with AddPayeePresenter.class, which is
            // the type providePresenter returns.
            target.presenter = (AddPayeePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddPayeeFragment target) {
            return new AddPayeePresenter();
        }
    }
}

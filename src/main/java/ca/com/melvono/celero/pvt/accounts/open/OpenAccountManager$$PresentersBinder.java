/*
 * Connects OpenAccountManager's own openAccountPresenter to Moxy and then appends the presenter
 * fields of its superclass, NewBaseTransactionManagerFragment. As a result, Moxy binds presenters
 * declared in both classes when it processes the manager.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OpenAccountManager$$PresentersBinder extends PresenterBinder<OpenAccountManager> {

    public class OpenAccountPresenterBinder extends PresenterField<OpenAccountManager> {
        public OpenAccountPresenterBinder() {
            // Tag, null presenter id and presenter type for the manager's injected
            // openAccountPresenter.
            super("openAccountPresenter", null, OpenAccountPresenter.class);
        }

        @Override
        public void bind(OpenAccountManager target, MvpPresenter presenter) {
            target.openAccountPresenter = (OpenAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OpenAccountManager target) {
            return new OpenAccountPresenter();
        }
    }

    @Override
    public List<PresenterField<? super OpenAccountManager>> getPresenterFields() {
        List<PresenterField<? super OpenAccountManager>> presenters = new ArrayList<>(1) ;
        presenters.add(new OpenAccountPresenterBinder());
        // Adding the parent binder's fields here is what gets the inherited transaction presenters
        // bound as well; the list grows past its initial capacity of one as needed.
        presenters.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields()) ;
        return presenters;
    }

}

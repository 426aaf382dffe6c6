/*
 * Tells Moxy which presenter fields FirstTimeLoginDelegateFragment has and how to fill them.
 * getPresenterFields returns one PresenterField per presenter. Each one carries the fragment
 * field's name as its tag and the presenter class. Its providePresenter builds a fresh presenter,
 * and its bind casts the presenter handed to it and stores it straight into the fragment's
 * package-private field. The four binders share no state, and the list holds them in the order
 * they are added.
 */
package ca.com.melvono.celero.pbc.login;

import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegatePresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.token.EmailAnonymousTokenPresenter;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FirstTimeLoginDelegateFragment$$PresentersBinder extends PresenterBinder<FirstTimeLoginDelegateFragment> {
    @Override
    public List<PresenterField<? super FirstTimeLoginDelegateFragment>> getPresenterFields() {
        // Capacity 4 matches the four binders added below; a new list is built on every call.
        List<PresenterField<? super FirstTimeLoginDelegateFragment>> presenters = new ArrayList<>(4);
        presenters.add(new TransactionWorkflowPresenterBinder());
        presenters.add(new RegisterDelegatePresenterBinder());
        presenters.add(new SelectProfilePresenterBinder());
        presenters.add(new EmailAnonymousTokenPresenterBinder());
        return presenters;
    }


    /**
     * Store in current class presenter field provider and tag.
     */

    public class TransactionWorkflowPresenterBinder extends PresenterField<FirstTimeLoginDelegateFragment> {
        public TransactionWorkflowPresenterBinder() {
            // The tag is the exact name of the fragment field that bind assigns, with null as the
            // second argument and the presenter class last.
            super("transactionWorkflowPresenter", null, TransactionWorkflowPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginDelegateFragment target, MvpPresenter presenter) {
            // The raw MvpPresenter is cast to the field's type, so a presenter of any other class
            // passed here would throw ClassCastException.
            target.transactionWorkflowPresenter = (TransactionWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginDelegateFragment delegateTarget) {
            // The target fragment is ignored; the presenter is created with no arguments and so
            // depends on nothing from the fragment.
            return new TransactionWorkflowPresenter();
        }
    }

    public class RegisterDelegatePresenterBinder extends PresenterField<FirstTimeLoginDelegateFragment> {
        public RegisterDelegatePresenterBinder() {
            super("registerDelegatePresenter", null, RegisterDelegatePresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginDelegateFragment target, MvpPresenter presenter) {
            // Writes the package-level field directly, which is why the fragment must not make it
            // private.
            target.registerDelegatePresenter = (RegisterDelegatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginDelegateFragment delegateTarget) {
            return new RegisterDelegatePresenter();
        }
    }

    public class SelectProfilePresenterBinder extends PresenterField<FirstTimeLoginDelegateFragment> {
        public SelectProfilePresenterBinder() {
            // The tag here must stay equal to the field name selectProfilePresenter for the
            // binding to match the fragment.
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginDelegateFragment target, MvpPresenter presenter) {
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginDelegateFragment delegateTarget) {
            return new SelectProfilePresenter();
        }
    }

    public class EmailAnonymousTokenPresenterBinder extends PresenterField<FirstTimeLoginDelegateFragment> {
        public EmailAnonymousTokenPresenterBinder() {
            super("emailAnonymousTokenPresenter", null, EmailAnonymousTokenPresenter.class);
        }

        @Override
        public void bind(FirstTimeLoginDelegateFragment target, MvpPresenter presenter) {
            target.emailAnonymousTokenPresenter = (EmailAnonymousTokenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeLoginDelegateFragment delegateTarget) {
            // Like the other binders, this returns a new instance on each call rather than a
            // shared one.
            return new EmailAnonymousTokenPresenter();
        }
    }

}

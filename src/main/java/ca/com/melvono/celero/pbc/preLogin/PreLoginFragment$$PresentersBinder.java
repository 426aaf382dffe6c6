/*
 * Tells Moxy which presenters PreLoginFragment needs and how to create and attach them.
 * getPresenterFields returns one field descriptor per presenter in a fixed order: set-cookies,
 * login workflow, pre-login widgets, customer image. For each one, providePresenter builds a new
 * presenter typed to the fragment. bind then stores the presenter Moxy hands back in the matching
 * fragment field, cast to that field's type.
 */
package ca.com.melvono.celero.pbc.preLogin;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Build various presenters for PreLoginFragment
 */
public class PreLoginFragment$$PresentersBinder extends PresenterBinder<PreLoginFragment> {

    @Override
    public List<PresenterField<? super PreLoginFragment>> getPresenterFields() {
        // Capacity 4 matches the four descriptors added below; adding a presenter means adding a
        // descriptor class here and an @InjectPresenter field in the fragment.
        List<PresenterField<? super PreLoginFragment>> presenters = new ArrayList(4);
        presenters.add(new SetCookiesPresenterBinder());
        presenters.add(new LoginWorkflowPresenterBinder());
        presenters.add(new PreLoginWidgetsPresenterBinder());
        presenters.add(new CustomerImagePresenterBinder());
        return presenters;
    }

    public class SetCookiesPresenterBinder extends PresenterField<PreLoginFragment> {
        public SetCookiesPresenterBinder() {
            // The first argument is the tag, here the same as the fragment field's name; the last
            // is the presenter class.
            super("setCookiesPresenter", null, SetCookiesPresenter.class);
        }

        @Override
        public void bind(PreLoginFragment fragment, MvpPresenter presenter) {
            // bind writes straight into the fragment's package-private field, which is why those
            // fields are not private; the cast fails if Moxy passes a presenter of another type.
            fragment.setCookiesPresenter = (SetCookiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginFragment fragment) {
            // Each call builds a new, empty presenter; the fragment argument is not used.
            return new SetCookiesPresenter<PreLoginFragment>();
        }
    }

    public class LoginWorkflowPresenterBinder extends PresenterField<PreLoginFragment> {
        public LoginWorkflowPresenterBinder() {
            super("loginWorkflowPresenter", null, LoginWorkflowPresenter.class);
        }

        @Override
        public void bind(PreLoginFragment fragment, MvpPresenter presenter) {
            fragment.loginWorkflowPresenter = (LoginWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginFragment fragment) {
            return new LoginWorkflowPresenter<PreLoginFragment>();
        }
    }


    public class PreLoginWidgetsPresenterBinder extends PresenterField<PreLoginFragment> {
        public PreLoginWidgetsPresenterBinder() {
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(PreLoginFragment fragment, MvpPresenter presenter) {
            fragment.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginFragment fragment) {
            return new PreLoginWidgetsPresenter<PreLoginFragment>();
        }
    }

    public class CustomerImagePresenterBinder extends PresenterField<PreLoginFragment> {
        public CustomerImagePresenterBinder() {
            super("customerImagePresenter", null, CustomerImagePresenter.class);
        }

        @Override
        public void bind(PreLoginFragment fragment, MvpPresenter presenter) {
            fragment.customerImagePresenter = (CustomerImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginFragment fragment) {
            // The fragment type parameter is given explicitly, as in the other three descriptors.
            return new CustomerImagePresenter<PreLoginFragment>();
        }
    }

}

/*
 * Supplies Moxy with the four presenters that LoginManagerFragment uses and with a way to place
 * each one in its field. getPresenterFields returns one PresenterField per presenter. Through that
 * field, the framework can call providePresenter to build a new instance and then bind to store it
 * in the matching package-visible field of the fragment. Each constructor passes the fragment's
 * field name, a null second argument and the presenter class to the base class.
 */
package ca.com.melvono.celero.newbase.pbc.login;

import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowPresenter;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginManagerFragment$$PresentersBinder extends PresenterBinder<LoginManagerFragment> {

    @Override
    public List<PresenterField<? super LoginManagerFragment>> getPresenterFields() {
        // The capacity of 4 matches the four binders added below. A new @InjectPresenter field on
        // the fragment also needs its own binder added here, or it is never filled.
        ArrayList<PresenterField<? super LoginManagerFragment>> list = new ArrayList(4);
        list.add(new LoginWorkflowPresenterBinder());
        list.add(new ProductsPresenterBinder());
        list.add(new SelectProfilePresenterBinder());
        list.add(new ConsentsPresenterBinder());
        return list;
    }

    /**
     * Binds the workflow presenter that drives every step of the login sequence in the fragment.
     */
    public class LoginWorkflowPresenterBinder extends PresenterField<LoginManagerFragment> {

        public LoginWorkflowPresenterBinder() {
            super("loginWorkflowPresenter", null, CustomLoginWorkFlowPresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment target, MvpPresenter presenter) {
            // The cast expects the presenter class given to the constructor. A presenter of any
            // other type would throw ClassCastException here.
            target.loginWorkflowPresenter = (CustomLoginWorkFlowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegateView) {
            // Builds the presenter with no arguments. The fragment passed in is not used.
            return new CustomLoginWorkFlowPresenter();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<LoginManagerFragment> {

        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegateView) {
            return new ProductsPresenter();
        }
    }

    public class SelectProfilePresenterBinder extends PresenterField<LoginManagerFragment> {

        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment delegateView, MvpPresenter presenter) {
            // Same pattern as the other binders, with the target parameter named delegateView.
            delegateView.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegateView) {
            return new SelectProfilePresenter();
        }
    }

    public class ConsentsPresenterBinder extends PresenterField<LoginManagerFragment> {
        public ConsentsPresenterBinder() {
            super("consentsPresenter", null, ConsentsPresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment target, MvpPresenter presenter) {
            target.consentsPresenter = (ConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegateView) {
            return new ConsentsPresenter();
        }
    }
}

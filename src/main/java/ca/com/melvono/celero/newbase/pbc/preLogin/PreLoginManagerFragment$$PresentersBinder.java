/*
 * Tells the Moxy library how to supply PreLoginManagerFragment's three presenter fields.
 * getPresenterFields returns one PresenterField per field. Each one names its field tag and
 * presenter class, and passes null as the second constructor argument. providePresenter builds a
 * fresh presenter with its no-argument constructor. bind casts the presenter that Moxy hands back
 * and assigns it straight to the package-visible field on the fragment.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.customNetwork.login.CustomLoginWorkFlowPresenter;

import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PreLoginManagerFragment$$PresentersBinder extends PresenterBinder<PreLoginManagerFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super PreLoginManagerFragment>> getPresenterFields() {
        // The capacity of 3 matches the three presenter fields added below.
        List<PresenterField<? super PreLoginManagerFragment>> presenters = new ArrayList<>(3);

        presenters.add(new SetCookiesPresenterBinder());

        presenters.add(new LoginWorkflowPresenterBinder());

        presenters.add(new ProductsPresenterBinder());
        return presenters;
    }

    public class SetCookiesPresenterBinder extends PresenterField<PreLoginManagerFragment> {
        public SetCookiesPresenterBinder() {
            // The tag equals the fragment's field name and is paired with the presenter class; the
            // second argument is left null.
            super("setCookiesPresenter", null, SetCookiesPresenter.class);
        }

        @Override
        public void bind(@NonNull PreLoginManagerFragment target, @NonNull MvpPresenter presenter) {
            // The raw MvpPresenter is cast to the field's type, so a presenter of another class
            // would throw ClassCastException here.
            target.setCookiesPresenter = (SetCookiesPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull PreLoginManagerFragment target) {
            // Creates the presenter without using the target fragment's state.
            return new SetCookiesPresenter();
        }
    }

    public class LoginWorkflowPresenterBinder extends PresenterField<PreLoginManagerFragment> {
        public LoginWorkflowPresenterBinder() {
            super("loginWorkflowPresenter", null, CustomLoginWorkFlowPresenter.class);
        }

        @Override
        public void bind(@NonNull PreLoginManagerFragment target, @NonNull MvpPresenter presenter) {
            target.loginWorkflowPresenter = (CustomLoginWorkFlowPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull PreLoginManagerFragment target) {
            return new CustomLoginWorkFlowPresenter();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<PreLoginManagerFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(@NonNull PreLoginManagerFragment target, @NonNull MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull PreLoginManagerFragment target) {
            return new ProductsPresenter();
        }
    }
}

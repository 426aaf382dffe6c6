/*
 * Tells the Moxy delegate how to fill each @InjectPresenter field of WearServicesHelper.
 * getPresenterFields returns one PresenterField object per presenter field of the service. Each
 * object carries a string tag, a null presenter id and the presenter class; it builds a new
 * presenter in providePresenter and writes the presenter the delegate hands back into the matching
 * field in bind. The writes compile only because the target fields are package-private and this
 * class sits in the same package.
 */
package ca.com.melvono.celero.wearModule;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WearServicesHelper$$PresentersBinder extends PresenterBinder<WearServicesHelper> {
    @Override
    public List<PresenterField<? super WearServicesHelper>> getPresenterFields() {
        // The capacity of 8 matches the eight adds below, one for each injected field of
        // WearServicesHelper; a new presenter field on the service needs its own binder class and
        // an add here.
        List<PresenterField<? super WearServicesHelper>> list = new ArrayList<>(8);
        // The list order differs from the order the binder classes are declared in, with branches
        // first; each entry is independent of the others.
        list.add(new BranchesPresenterBinder());
        list.add(new LoginPresenterBinder());
        list.add(new SelectProfilePresenterBinder());
        list.add(new CurrentAccountsTransactionsPresenterBinder());
        list.add(new ProductsPresenterBinder());
        list.add(new OperationHistoricPresenterBinder());
        list.add(new ContactsPresenterBinder());
        list.add(new LogoutPresenterBinder());

        return list;
    }

    /**
     * Links the tag "loginPresenter" to the service's loginPresenter field; the other binders
     * below follow the same three-part pattern.
     */
    public class LoginPresenterBinder extends PresenterField<WearServicesHelper> {
        public LoginPresenterBinder() {
            // The tag repeats the field name, the presenter id is null, and the class tells the
            // delegate which presenter type this field holds.
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the delegate passes a presenter of any other
            // type, so the tag and class given to super must stay paired with this field.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            // delegateAlias is ignored, and each call returns a new, unshared LoginPresenter.
            return new LoginPresenter();
        }
    }

    public class SelectProfilePresenterBinder extends PresenterField<WearServicesHelper> {
        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // Writes directly into the package-private field, so renaming that field on the
            // service means changing this line too.
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            // A new instance on every call, built with the no-argument constructor.
            return new SelectProfilePresenter();
        }
    }

    public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<WearServicesHelper> {
        public CurrentAccountsTransactionsPresenterBinder() {
            super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new CurrentAccountsTransactionsPresenter();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<WearServicesHelper> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // Same cast-and-assign rule as the login binder, for the products field.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new ProductsPresenter();
        }
    }

    public class OperationHistoricPresenterBinder extends PresenterField<WearServicesHelper> {
        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new OperationHistoricPresenter();
        }
    }

    public class ContactsPresenterBinder extends PresenterField<WearServicesHelper> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.contactsPresenter = (ContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new ContactsPresenter();
        }
    }

    public class LogoutPresenterBinder extends PresenterField<WearServicesHelper> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new LogoutPresenter();
        }
    }

    public class BranchesPresenterBinder extends PresenterField<WearServicesHelper> {
        public BranchesPresenterBinder() {
            // The tag "branchesPresenter" must stay distinct from the other seven tags so each
            // field gets its own presenter.
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        @Override
        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WearServicesHelper delegateAlias) {
            return new BranchesPresenter();
        }
    }
}

/*
 * Tells the MVP delegate which presenters ProviderService holds, and how to make and assign each
 * one. getPresenterFields returns eight field descriptors. For each descriptor the delegate
 * obtains a presenter, calling providePresenter when it needs a new instance, and then calls bind
 * to store it in the matching ProviderService field. Each descriptor writes one package-visible
 * field of the target, so renaming one of those fields or making it private breaks this binder. No
 * state is kept between calls, and every getPresenterFields call builds new descriptor objects.
 */
package ca.com.melvono.celero.tizenWatchModule;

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

/**
 * The type argument ties every descriptor to ProviderService, so bind and providePresenter receive
 * the service itself.
 */
public class ProviderService$$PresentersBinder extends PresenterBinder<ProviderService> {
    @Override
    public List<PresenterField<? super ProviderService>> getPresenterFields() {
        // The capacity of 8 matches the eight add calls below, and the list order is the order in
        // which the delegate sees the fields.
        List<PresenterField<? super ProviderService>> allFields = new ArrayList<>(8);

        allFields.add(new BranchesPresenterBinder());
        allFields.add(new LoginPresenterBinder());
        allFields.add(new SelectProfilePresenterBinder());
        allFields.add(new CurrentAccountsTransactionsPresenterBinder());
        allFields.add(new ProductsPresenterBinder());
        allFields.add(new OperationHistoricPresenterBinder());
        allFields.add(new ContactsPresenterBinder());
        allFields.add(new LogoutPresenterBinder());
        return allFields;
    }

    
    /**
     * Descriptor for the branches presenter. The seven descriptors below follow the same
     * three-part shape, each with its own tag, presenter class and target field.
     */
    public class BranchesPresenterBinder extends PresenterField<ProviderService> {
        public BranchesPresenterBinder() {
            // The tag and presenter class go to PresenterField, which the delegate reads to find
            // or create this presenter; null is passed as the middle argument.
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // The raw MvpPresenter is cast to the concrete type, so a presenter of any other class
            // would throw ClassCastException here.
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            // The delegated service is not consulted, and every call builds a new presenter with
            // its no-argument constructor.
            return new BranchesPresenter();
        }
    }


    
    public class LoginPresenterBinder extends PresenterField<ProviderService> {
        public LoginPresenterBinder() {
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // ProviderService.doLogin calls this presenter as soon as a watch connection succeeds,
            // so this assignment must have happened before then.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new LoginPresenter();
        }
    }


    
    public class SelectProfilePresenterBinder extends PresenterField<ProviderService> {
        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new SelectProfilePresenter();
        }
    }


    
    public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<ProviderService> {
        public CurrentAccountsTransactionsPresenterBinder() {
            super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // Fills the field that ProviderService uses for REQUEST_ACCOUNT_TRANSACTION commands.
            target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new CurrentAccountsTransactionsPresenter();
        }
    }


    
    public class ProductsPresenterBinder extends PresenterField<ProviderService> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new ProductsPresenter();
        }
    }


    
    public class OperationHistoricPresenterBinder extends PresenterField<ProviderService> {
        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // One presenter instance serves both the last-operations requests and the
            // operation-detail requests in ProviderService.
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new OperationHistoricPresenter();
        }
    }


    
    public class ContactsPresenterBinder extends PresenterField<ProviderService> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.contactsPresenter = (ContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new ContactsPresenter();
        }
    }


    
    public class LogoutPresenterBinder extends PresenterField<ProviderService> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegated) {
            return new LogoutPresenter();
        }
    }

}

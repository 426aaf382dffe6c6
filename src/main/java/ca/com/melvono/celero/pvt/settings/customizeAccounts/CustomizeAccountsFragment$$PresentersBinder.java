/*
 * Supplies Moxy with the presenter fields of CustomizeAccountsFragment, each identified by the
 * string passed to super and the presenter class. Moxy obtains a presenter through
 * providePresenter and then hands it to bind, which assigns it to the matching fragment field.
 * Both presenters are built with no arguments and do not depend on the target.
 */
package ca.com.melvono.celero.pvt.settings.customizeAccounts;

import com.obledor.android.core.features.presenters.accountPersonalization.AccountPersonalizationPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder for CustomizeAccountsFragment: injects its two presenter fields.
 */
public class CustomizeAccountsFragment$$PresentersBinder extends PresenterBinder<CustomizeAccountsFragment> {
    @Override
    public List<PresenterField<? super CustomizeAccountsFragment>> getPresenterFields() {
        // Capacity 2 matches the two fields added below.
        List<PresenterField<? super CustomizeAccountsFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new AccountPersonalizationPresenterBinder());
        return presenters;
    }

    public class CurrentAccountsListPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public CurrentAccountsListPresenterBinder() {
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back a presenter produced for this field; the
            // assignment compiles only while the fragment field stays non-private in this package.
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            // Creates a fresh presenter with no arguments; the target is not consulted.
            return new CurrentAccountsListPresenter();
        }
    }

    public class AccountPersonalizationPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public AccountPersonalizationPresenterBinder() {
            super("accountPersonalizationPresenter", null, AccountPersonalizationPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            // Assigns directly to the package-private field, just as the other binder does.
            target.accountPersonalizationPresenter = (AccountPersonalizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment target) {
            // Creates a fresh presenter with no arguments; the target is not consulted.
            return new AccountPersonalizationPresenter();
        }
    }
}

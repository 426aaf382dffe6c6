/*
 * Connects the two @InjectPresenter fields of AccountTransactionsFragment to Moxy.
 * getPresenterFields returns one PresenterField per field. Each PresenterField names its tag and
 * presenter class, creates a fresh presenter on request and stores the presenter into the fragment
 * field by direct assignment. That assignment needs the fragment fields to stay visible from this
 * package.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import ca.com.melvono.celero.pvt.accounts.chequesImage.ChequeImagePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountTransactionsFragment$$PresentersBinder extends PresenterBinder<AccountTransactionsFragment> {

    @Override
    public List<PresenterField<? super AccountTransactionsFragment>> getPresenterFields() {
        // The capacity of 2 matches the two adds below, which give the order of the returned list.
        List<PresenterField<? super AccountTransactionsFragment>> presenters = new ArrayList<>(2);

        presenters.add(new AccountTransactionsFragment$$PresentersBinder.CustomCurrentAccountsTransactionsPresenterBinder());

        presenters.add(new AccountTransactionsFragment$$PresentersBinder.ChequeImagePresenterPresenterBinder());

        return presenters;
    }


    public class CustomCurrentAccountsTransactionsPresenterBinder extends PresenterField<AccountTransactionsFragment> {
        public CustomCurrentAccountsTransactionsPresenterBinder() {
            // The tag string matches the fragment field name, and the class argument ties this
            // field to AccountTransactionsPresenter.
            super("customCurrentAccountsTransactionsPresenter", null, AccountTransactionsPresenter.class);
        }

        @Override
        public void bind(AccountTransactionsFragment target, MvpPresenter presenter) {
            // The cast holds as long as providePresenter below keeps returning this type.
            target.customCurrentAccountsTransactionsPresenter = (AccountTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountTransactionsFragment target) {
            // Each call builds a new presenter, and it holds no state from the target fragment.
            return new AccountTransactionsPresenter();
        }

    }


    public class ChequeImagePresenterPresenterBinder extends PresenterField<AccountTransactionsFragment> {
        public ChequeImagePresenterPresenterBinder() {
            // The tag follows the field name chequeImagePresenterPresenter, and the class is
            // ChequeImagePresenter.
            super("chequeImagePresenterPresenter", null, ChequeImagePresenter.class);
        }

        @Override
        public void bind(AccountTransactionsFragment target, MvpPresenter presenter) {
            // The cast matches the type returned by providePresenter just below.
            target.chequeImagePresenterPresenter = (ChequeImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountTransactionsFragment target) {
            return new ChequeImagePresenter();
        }

    }

}

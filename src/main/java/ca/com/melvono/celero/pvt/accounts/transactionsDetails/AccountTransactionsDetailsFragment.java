/*
 * Hosts an account chooser and, once an account is picked, a transactions and details container
 * for that account. onCreate settles the container type and account number from the arguments,
 * then the page args, then a one-time value in the session singleton, with each later source
 * overriding the earlier. It then puts the chooser in R.id.chooser_frame. A chosen account reaches
 * onProductSelected, and updateContent puts a fresh AccountTransactionsDetailsContainerFragment in
 * R.id.product_details_frame. Search requests are forwarded down to that container.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.productContainer.ProductContainerPageArgs;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;

import logging.Logger;

public class AccountTransactionsDetailsFragment extends NewBaseFragment implements ProductChooserInterface {

    private static final String TAG = "AccountTransactionsDetailsFragment";

    public static final String CONTAINER_TYPE = "CONTAINER_TYPE";
    public static final String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";

    public static final String ACCOUNTS_DETAILS = "ACCOUNTS_DETAILS";
    public static final String ACCOUNTS_TRANSACTIONS = "ACCOUNTS_TRANSACTIONS";

    /**
     * Defaults to transactions when neither the arguments nor the page args set it. The value is
     * passed unchanged to the container, whose index lookup recognises only "Details".
     */
    private String containerType = ACCOUNTS_TRANSACTIONS;
    /**
     * The last chosen account. It is held as Object from the chooser callback and cast to
     * CustomerProduct where it is used.
     */
    private Object product;

    private String accountNumber;

    /**
     * Set only from page args. When no page args exist it stays null, which selects the
     * source-account chooser category.
     */
    private String accountType;

    private ProductChooserFragment productChooserFragment;
    /**
     * The latest container shown. It is replaced on every updateContent call and used to forward
     * search.
     */
    AccountTransactionsDetailsContainerFragment accountTransactionsDetailsContainerFragment;

    /**
     * Starts with the details container type.
     */
    public static AccountTransactionsDetailsFragment newInstance() {
        AccountTransactionsDetailsFragment fragment = new AccountTransactionsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(CONTAINER_TYPE, ACCOUNTS_DETAILS);
        fragment.setArguments(args);
        return fragment;
    }

    public static AccountTransactionsDetailsFragment newInstance(String containerType) {
        AccountTransactionsDetailsFragment fragment = new AccountTransactionsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(CONTAINER_TYPE, containerType);
        fragment.setArguments(args);
        return fragment;
    }

    public static AccountTransactionsDetailsFragment newInstance(String containerType, String accountNumber) {
        AccountTransactionsDetailsFragment fragment = new AccountTransactionsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(CONTAINER_TYPE, containerType);
        args.putString(ACCOUNT_NUMBER, accountNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public AccountTransactionsDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so product survives and onResume can
        // rebuild the content.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getString(CONTAINER_TYPE) != null) {
                containerType = args.getString(CONTAINER_TYPE);
            }
            if (args.getString(ACCOUNT_NUMBER) != null) {
                accountNumber = args.getString(ACCOUNT_NUMBER);
            }
        }
        // Page args, when present, take precedence over the bundle. The account number is replaced
        // even when the page args hold none, and accountType falls back to "CURRENT_ACCOUNT".
        ProductContainerPageArgs pageArgs = (ProductContainerPageArgs) getPageArgs();
        if (pageArgs != null) {
            accountNumber = pageArgs.getAccountNumber();
            if(pageArgs.getProductType()!=null){
                accountType = pageArgs.getProductType().name();
            }
            if(pageArgs.getContainerType()!=null){
                containerType = pageArgs.getContainerType().name();
            }
            if(accountType==null){
                accountType = "CURRENT_ACCOUNT";
            }
        }
        setApplicationPage(applicationPage);
        setActionBarTitle(getTitleCurrentPage());
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ArrayList<Integer> filterCategories = new ArrayList<>();
        // A single chooser category is used: INVESTMENT_TAG for "INVESTMENT" accounts
        // (case-insensitive), SOURCE_ACCOUNT_TAG otherwise.
        filterCategories.add("INVESTMENT".equalsIgnoreCase(accountType) ? ProductChooserFragment.INVESTMENT_TAG : ProductChooserFragment.SOURCE_ACCOUNT_TAG);
        // A pending account number in the session singleton takes precedence over both earlier
        // sources. It is cleared after reading, so it applies to one page opening only.
        if (MobileSessionInformation.getSingleton().getAccountNumber() != null) {
            accountNumber = MobileSessionInformation.getSingleton().getAccountNumber();
            MobileSessionInformation.getSingleton().setAccountNumber(null);
        }
        // The overload that takes the account number is used only when one is known. Both
        // overloads get the same category list and current page transaction id.
        productChooserFragment = accountNumber != null ?
                ProductChooserFragment.newInstance(filterCategories, accountNumber, null, getTransactionIdCurrentPage()) :
                ProductChooserFragment.newInstance(filterCategories, null, getTransactionIdCurrentPage());
        ft.replace(R.id.chooser_frame, productChooserFragment).commit();
    }

    @Override
    public void handleSearchSelect() {
        super.handleSearchSelect();
        if (accountTransactionsDetailsContainerFragment != null) {
            accountTransactionsDetailsContainerFragment.handleSearchSelected();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_generic_products_parent, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The search item is hidden in this fragment's menu on every prepare, whatever tab is
        // shown.
        menu.findItem(R.id.action_search).setVisible(false);

    }

    @Override
    public void onProductSelected(Object product) {
        // The first product is always accepted. Later ones rebuild the content only when the
        // display number differs, so choosing display number A and then A again leaves the current
        // container and its tab in place. Both values are cast to CustomerProduct.
        Object previousProduct = this.product;

        if (previousProduct == null) {
            this.product = product;
            updateContent();
        }
        if (previousProduct != null && !((CustomerProduct) previousProduct).getDisplayNumber().equals(((CustomerProduct) product).getDisplayNumber())) {
            this.product = product;
            updateContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with a chosen account rebuilds the container, which starts again on the
        // transactions tab.
        if (product != null) {
            updateContent();
        }
    }

    protected void updateContent() {
        if (this.product != null) {
            // A new container is made on every call, so no tab state carries over from the
            // previous one.
            accountTransactionsDetailsContainerFragment = AccountTransactionsDetailsContainerFragment.newInstance(containerType, (CustomerProduct) product);
            accountTransactionsDetailsContainerFragment.setApplicationPage(applicationPage);
            androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
            // A failed commit, such as an IllegalStateException after state has been saved, is
            // logged rather than thrown.
            try {
                fm.beginTransaction().replace(R.id.product_details_frame, accountTransactionsDetailsContainerFragment).commit();
            } catch (Exception e) {
                Logger.logError(TAG, "Error replacing CheckingAccountsContainer: " + e.toString());
            }
        }
    }

}

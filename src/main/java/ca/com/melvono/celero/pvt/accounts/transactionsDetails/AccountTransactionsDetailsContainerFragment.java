/*
 * Shows one account as two tabs, transactions and details, in a child content frame. newInstance
 * puts the container type and account in the arguments and sets the starting tab index on the
 * instance. onCreate reads the account back, and onViewCreated builds the tab controller and then
 * opens the transactions tab when an account is present. Tab changes arrive through onTabSelected,
 * which swaps the content frame and sets the toolbar menu ids so that search shows only with
 * transactions. formatTabController must run before onTabSelected, because it sets the fragment
 * manager that onTabSelected uses.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.DetailsAdapterFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class AccountTransactionsDetailsContainerFragment extends NewBaseFragment implements OnTabSelectedListener {
    protected static final String TAG = "AccountTransactionsDetailsContainerFragment";

    /**
     * Has no initializer, so it holds the int default of 0. It lines up with the first title added
     * in getSelectorTitles, and DETAILS_POSITION_TAG = 1 lines up with the second.
     */
    protected static int TRANSACTIONS_POSITION_TAG;
    protected static int DETAILS_POSITION_TAG = 1;

    protected static final String ACCOUNT = "ACCOUNT";
    protected static final String CONTAINER_TYPE = "CONTAINER_TYPE";

    protected String containerType;

    /**
     * Index of the tab to open. newInstance sets it through setSelectedContainerIndex and
     * onTabSelected updates it to the tab shown. It is kept only in this field, not in the
     * arguments bundle.
     */
    protected int selectedContainerIndex = 0;
    protected CustomerProduct productSelected;

    protected SuperRelativeLayout rootView;
    protected Menu menu;

    /**
     * These hold the latest child fragment created for each tab. transactionsFragment stays set
     * after the details tab replaces it, so handleSearchSelected can still reach it.
     */
    DetailsAdapterFragment detailsFragment;
    AccountTransactionsFragment transactionsFragment;
    /**
     * Child fragment manager, fetched lazily in formatTabController and used by onTabSelected to
     * swap content.
     */
    private FragmentManager fragmentManager;
    NewBaseFragment selectedFragment = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param containerType   the tab to open first ("Details" or "Transactions")
     * @param productSelected the account whose content is shown
     * @return A new instance of fragment AccountTransactionsDetailsContainerFragment.
     */
    public static AccountTransactionsDetailsContainerFragment newInstance(String containerType, CustomerProduct productSelected) {
        AccountTransactionsDetailsContainerFragment fragment = new AccountTransactionsDetailsContainerFragment();
        Bundle args = new Bundle();
        args.putString(CONTAINER_TYPE, containerType);
        args.putSerializable(ACCOUNT, productSelected);
        fragment.setArguments(args);
        // The starting tab comes from the same string, so "Details" gives 1 and "Transactions"
        // gives 0.
        fragment.setSelectedContainerIndex(getSelectedContainerIndex(containerType));
        return fragment;
    }

    /**
     * Only the exact, case-sensitive string "Details" gives DETAILS_POSITION_TAG, and every other
     * value falls through to TRANSACTIONS_POSITION_TAG. A null value throws NullPointerException,
     * as a switch on a String does.
     */
    protected static int getSelectedContainerIndex(String containerType) {
        switch (containerType) {
            case "Details":
                return DETAILS_POSITION_TAG;
            case "Transactions":
            default:
                return TRANSACTIONS_POSITION_TAG;
        }
    }

    public AccountTransactionsDetailsContainerFragment() {
    }

    /**
     * @return all the titles to be set in the tab controller
     */
    public ArrayList<TabFragmentControllerPhone.TabFragmentItem> getSelectorTitles() {
        // Title order matches the position constants: transactions first at index 0, then details
        // at index 1.
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> tabTitles = new ArrayList<>();
        tabTitles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.my_accounts_transactions_tab));
        tabTitles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.general_details));
        return tabTitles;
    }

    /**
     * Opens the filter only if the transactions tab has been shown at least once; otherwise it
     * does nothing.
     */
    public void handleSearchSelected() {
        if (transactionsFragment != null) {
            transactionsFragment.openFilter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is read only if present. A fragment made without newInstance keeps
        // productSelected and containerType null, and onViewCreated then opens no tab.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }
            if (getArguments().containsKey(CONTAINER_TYPE)) {
                containerType = getArguments().getString(CONTAINER_TYPE);
            }
        }
        formatToolbarIcons();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_products_details_container, container, false);
        return rootView;
    }

    /**
     * Rebuilds the menu id list each time. It holds R.id.action_search for the transactions tab
     * and stays empty for details, and then the toolbar is refreshed for the current fragment.
     */
    private void changeToolbarItemVisibility(int selectedTabIndex) {
        List<Integer> menuPageIds = new ArrayList<>();
        if (selectedTabIndex == TRANSACTIONS_POSITION_TAG) {
            menuPageIds.add(R.id.action_search);
        }
        getApplicationPage().getToolbarPageConfigs().setListMenuIds(menuPageIds);
        updateToolbarMenuForExistingFragment();
    }

    private void formatTabController() {
        // The manager is fetched once and reused by onTabSelected, which depends on this method
        // having run first.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        TabFragmentControllerPhone tabFragmentControllerPhone = TabFragmentControllerPhone.newInstance(getSelectorTitles(), this, false, selectedContainerIndex);
        tabFragmentControllerPhone.setSelectedView(selectedContainerIndex);
        fragmentManager.beginTransaction().replace(R.id.products_tab_fragment_fl, tabFragmentControllerPhone).commit();
    }

    @Override
    public void onTabSelected(int selectedViewIndex) {
        // The title is set before the branch, so it still applies when the details branch fails
        // and the exception is caught.
        getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.my_accounts_details_title));
        if (selectedViewIndex == DETAILS_POSITION_TAG) {
            // A NullPointerException here, for example with no selected account or no product
            // view, is logged instead of crashing, and selectedContainerIndex keeps its old value.
            try {

                // The details fragment is looked up by the account's type.
                detailsFragment = MobileApplicationClass.getInstance().getProductView().getDetailsAdapterFragment(productSelected.getType(), productSelected);
                selectedFragment = detailsFragment;
                detailsFragment.setApplicationPage(applicationPage);
                fragmentManager.beginTransaction().replace(R.id.products_content_frame_fl, detailsFragment).commit();
                changeToolbarItemVisibility(selectedViewIndex);
                getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.my_accounts_details_title));

                selectedContainerIndex = DETAILS_POSITION_TAG;

            } catch (NullPointerException e) {
                Logger.logException(TAG, "NullPointerException: " + e);
            }
        } else if (selectedViewIndex == TRANSACTIONS_POSITION_TAG) {
            // Unlike the details branch, this one is not guarded, so productSelected must be
            // non-null; onViewCreated checks that before calling here.
            transactionsFragment = AccountTransactionsFragment.newInstance(productSelected.getNumber());
            selectedFragment = transactionsFragment;
            transactionsFragment.setApplicationPage(applicationPage);
            fragmentManager.beginTransaction().replace(R.id.products_content_frame_fl, transactionsFragment).commit();
            changeToolbarItemVisibility(selectedViewIndex);
            selectedContainerIndex = TRANSACTIONS_POSITION_TAG;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab controller is set up first so that fragmentManager exists before onTabSelected.
        // The transactions tab is then opened whatever selectedContainerIndex holds.
        formatTabController();
        if (productSelected != null) {
            onTabSelected(TRANSACTIONS_POSITION_TAG);
        }
        // The loading view on the inflated root is hidden once setup ends, even when no account
        // was given.
        rootView.hideLoadingView();
    }

    protected void setSelectedContainerIndex(int selectedContainerIndex) {
        this.selectedContainerIndex = selectedContainerIndex;
    }
}

/*
 * Runs the first step of the bulk-operation flow inside a parent BulkOperationManagerFragment: it
 * shows three tab pages in a ViewPager2 and routes filtering to whichever page is current. The
 * manager holds the state that outlives this view: the selected tab position, the last confirmed
 * filter values, the toolbar filter callback and the workflow object. onCreate must find the
 * manager before onCreateView runs, because view setup dereferences it without a check. Each tab
 * change clears the stored filters and the page data, then refreshes the new page. Filters chosen
 * in the dialog come back through onSearchConfirmClicked and are applied to the current page.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ToolbarFilterInterface;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pvt.bulkOperation.tabs.BulkOperationTabFragment;
import ca.com.melvono.celero.pvt.bulkOperation.tabs.BulkYourApprovalFragment;
import ca.com.melvono.celero.pvt.bulkOperation.tabs.NotExecutedFragment;
import ca.com.melvono.celero.pvt.bulkOperation.tabs.ThirdPartyFragment;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import tabs.TabItem;
import tabs.TabPagerBinder;

public class BulkOperationStep1Fragment extends NewBaseTransactionStep1Fragment implements
        ToolbarFilterInterface, PendingOperationsFilterFragment.BulkOperationFilterInterface {

    /**
     * Page indexes that match the order in which getBulkOperationTabs adds the tabs: your
     * approval, third party, not executed.
     */
    public static final int YOUR_APPROVAL_PAGE = 0;
    public static final int THIRD_PARTY_PAGE = 1;
    public static final int NOT_EXECUTED_PAGE = 2;

    private CeleroConstants.PendingOperationsStatusFilterOperators selectedFilter = CeleroConstants.PendingOperationsStatusFilterOperators.ALL;
    private ViewPager2 tabViewPager;
    private TabLayout tabLayout;
    private List<TabItem> tabs;
    /**
     * Last page index handled by the page-change callback. -1 means no page yet; setupTabs
     * replaces it with the manager's stored position before the callback is registered.
     */
    private Integer currentTabPosition = -1;
    private SuperRelativeLayout rootView;
    private BulkOperationManagerFragment managerFragment;

    public BulkOperationStep1Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a type check. Unlike steps 2 and 4, this step clears the
        // manager's base view instead of registering itself.
        managerFragment = (BulkOperationManagerFragment)getParentFragment();
        if (managerFragment != null){
            managerFragment.setBaseView(null);
        }

        // Created here, before onCreateView, because getBulkOperationTabs and
        // getActualPageFragment both read this list.
        tabs = new ArrayList<>();
    }

    @Override
    public void formatSchedulingFragment(List SchedulingTypes) {

    }

    @Override
    public void fillWithData(BaseTransactionInput mBaseTransactionInput) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Cast to SuperRelativeLayout so showLoading and hideLoading can use its loading view.
        rootView = (SuperRelativeLayout) inflater
                .inflate(R.layout.fragment_bulk_operations_step1, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabViewPager = rootView.findViewById(R.id.tabs_view_pager);

        // Keeps the toolbar navigation icon visible. Step 4 hides it in its onResume.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        managerFragment.updateToolbarMenuForExistingFragment();
        // Registers this fragment so the toolbar filter action reaches openFilter.
        managerFragment.setToolbarFilterInterface(this);
        // setupTabs ends by refreshing the current page, which hands the manager and root view to
        // that page fragment.
        setupTabs();
        createTransactionWorkflowObject();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the filter option and cleared page data are restored after
        // returning from the filter dialog or a later step.
        addFilterOption(managerFragment);
        clearPageData();
    }

    private void clearPageData() {
        // Both the page data and its other-data map can be null, so each is checked before the
        // "selectedTab" entry is removed.
        if(applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null) {
            applicationPage.getPageData().getOtherData().remove("selectedTab");
        }
    }

    private void createTransactionWorkflowObject() {
        // Built from the manager's transaction id, the approval title and the bulk icon; the two
        // middle arguments are passed as null.
        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                managerFragment.getTransactionId(),
                getString(R.string.bulkOperation_approveTitle),
                null,
                null,
                R.drawable.ic_bulk_approval);
        managerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
    }

    public void checkNewNotExecutedNumber(){
        // Only failure is handled here: it hides the loading view and shows the error at the top.
        // The success callback does nothing in this fragment.
        managerFragment.countNewNotExecutedOperations(COMPONENT_TAG, new ResponseManagerResult<CountOutput>() {
            @Override
            public void onInterfaceResultSuccess(CountOutput result) {
            }

            @Override
            public void onInterfaceResultFailed(String resultMsg, ErrorObj errorObj) {
                hideLoading();
                showDialogTopErrorMessage(resultMsg, errorObj);
            }
        });
    }

    private void setupTabs() {
        // Binds the tab list to the pager and tab strip; the list order fixes which page each
        // index shows.
        TabPagerBinder.bind(this, getBulkOperationTabs(), tabViewPager, tabLayout);
        managerFragment.setTabLayout(tabLayout);
        currentTabPosition = managerFragment.getSelectedTabPosition();
        // Restores the manager's stored tab before the callback is registered, so that callback
        // does not run for this change and refreshTab is called directly below.
        tabViewPager.setCurrentItem(currentTabPosition);
        refreshTab();

        tabViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The toolbar is updated on every selection, even when the page has not changed.
                updateToolbar();
                // Resets only on a real change. Example: tracked position 1 and selected 2 stores
                // 2, drops the manager's filters, clears "selectedTab" and refreshes page 2.
                // Selecting 1 again while tracked at 1 keeps the filters.
                if(!currentTabPosition.equals(position)) {
                    currentTabPosition = position;
                    managerFragment.setSelectedTabPosition(position);
                    // With the filters set to null, openFilter falls back to the new page's own
                    // defaults.
                    managerFragment.setFiltersValues(null);
                    clearPageData();
                    refreshTab();
                }
            }
        });
    }

    /**
     * Fills the shared list only once, so a view created again binds the same three tabs; it runs
     * from onCreateView.
     */
    private List<TabItem> getBulkOperationTabs() {
        if (tabs.isEmpty()) {
            tabs.add(new TabItem(R.string.pending_operations_tab_your_approval_tab, BulkYourApprovalFragment.newInstance()));
            tabs.add(new TabItem(R.string.pending_operations_tab_third_party, ThirdPartyFragment.newInstance()));
            tabs.add(new TabItem(R.string.pending_operations_tab_not_executed, NotExecutedFragment.newInstance(), false));
        }
        return tabs;
    }

    private void refreshTab() {
        // Requests the not-executed count first, then passes the manager and root view to the page
        // before asking it to load its pending operations. getActualPageFragment is looked up
        // again for each call.
        checkNewNotExecutedNumber();
        getActualPageFragment().setBulkOperationManagerFragment(managerFragment);
        getActualPageFragment().setBulkPendingRootView(rootView);
        getActualPageFragment().requestPendingOnPageChange();
    }

    private void updateToolbar() {
        // The title is the pending-operations overview string, whichever tab is selected.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_overview_pending_operations));
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void openFilter() {
        BulkOperationTabFragment bulkOperationTabFragment = getActualPageFragment();

        // Each filter field uses the manager's confirmed value when one exists. Otherwise it uses
        // the page's default: status ids and date bounds from the page, and null for range,
        // currency, source, beneficiary, creators, groups and type. The last four arguments are
        // always the page's allowed date limits. Example: with no confirmed filter, the
        // from-creation date and the minimum creation limit both get the page's minimum creation
        // date.
        PendingOperationsFilterFragmentArgs args = new PendingOperationsFilterFragmentArgs(this,
                bulkOperationTabFragment.getDistinctOperationsStatus(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredOperationsStatusIds() : bulkOperationTabFragment.getAvailableOperationStatusId(),
                bulkOperationTabFragment.getShowStatusPicker(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredFromCreationDate() : bulkOperationTabFragment.getMinimumCreationAllowedDate(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredToCreationDate() : bulkOperationTabFragment.getMaximumCreationAllowedDate(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredFromExpirationDate() : bulkOperationTabFragment.getMinimumExpirationAllowedDate(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredToExpirationDate() : bulkOperationTabFragment.getMaximumExpirationAllowedDate(),
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredRangeFrom() : null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredRangeTo() : null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredCurrency(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredSource(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredBeneficiary(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getAllOperatorCreators(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredOperatorCreators(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredCorporateGroups(): null,
                managerFragment.getFilteredValues() != null ? managerFragment.getFilteredValues().getFilteredTransactionType(): null,
                bulkOperationTabFragment.getMinimumCreationAllowedDate(),
                bulkOperationTabFragment.getMaximumCreationAllowedDate(),
                bulkOperationTabFragment.getMinimumExpirationAllowedDate(),
                bulkOperationTabFragment.getMaximumExpirationAllowedDate());

        // This fragment was passed as the listener in args, so a confirmed search returns through
        // onSearchConfirmClicked.
        showDialogFragment(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG, args, PendingOperationsFilterFragmentArgs.class);
    }

    @Override
    public void onSearchConfirmClicked(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        // Stored in the manager first so a reopened dialog shows these values; they last until the
        // next tab change clears them.
        managerFragment.setFiltersValues(filteredValues);
        getActualPageFragment().applyFilter(filteredValues);
    }

    public BulkOperationTabFragment getActualPageFragment() {
        // Reads the pager's current item, not the field of the same name, so the result follows
        // what is on screen.
        int currentTabPosition = tabViewPager.getCurrentItem();

        // Returns null when the page's fragment is not a BulkOperationTabFragment.
        if (currentTabPosition != -1 &&
                tabs.get(currentTabPosition).getFragment() instanceof BulkOperationTabFragment){
            return (BulkOperationTabFragment) tabs.get(currentTabPosition).getFragment();
        }
        else {
            return null;
        }
    }

    @Override
    public void showLoading() {
        // Loading calls that arrive before onCreateView has inflated the root view are ignored.
        if(rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if(rootView != null)
            rootView.hideLoadingView();
    }

    public BulkOperationManagerFragment getManagerFragment() {
        return managerFragment;
    }
}

/*
 * Lists bulk operations in a tab. Subclasses supply the date limits, the initial and paging
 * requests, and the response handler. This base class builds the operations query, sends it
 * through the shared manager fragment, and switches the toolbar filter action on or off. The
 * shared state is the manager reference, the last operations list and the root layout that shows
 * the loading overlay. The manager must be set before applyFilter, getAvailableOperationStatusId
 * or the toolbar methods run, because those use it without a null check.
 */
package ca.com.melvono.celero.pvt.bulkOperation.tabs;

import android.obledor.com.uicomponents.pickerView.adapters.SelectionGroup;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pvt.bulkOperation.BulkOperationManagerFragment;
import ca.com.melvono.celero.pvt.bulkOperation.PendingOperationsFilterFragment;
import ca.com.melvono.celero.utils.CeleroConstants.PendingOperationsStatusFilterOperators;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import textutils.StringUtils2;

/**
 * Concrete tabs extend this and fill in the abstract request, handler and date-limit methods.
 */
public abstract class BulkOperationTabFragment extends NewBaseFragment {

    /**
     * Every filtered request built here asks for the first page of at most 100 operations;
     * package-private so tabs in this package can reuse the same paging.
     */
    static final Integer PAGE_SIZE = 100;
    static final Integer PAGE_NUMBER = 1;
    /**
     * The hash of the Class object, so every instance of every subclass shares one tag in a run;
     * it is passed with both the count and the operations requests.
     */
    private final static Integer COMPONENT_TAG = BulkOperationTabFragment.class.hashCode();
    private BulkOperationManagerFragment bulkOperationManagerFragment;
    private List<Operation> operations;
    private SuperRelativeLayout bulkPendingRootView;

    @Override
    public void showLoading() {
        // Calls made before the root view is set do nothing instead of failing.
        if (bulkPendingRootView != null)
            bulkPendingRootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (bulkPendingRootView != null)
            bulkPendingRootView.hideLoadingView();
    }

    /**
     * Defaults to hiding the status picker; a tab that wants it overrides this to return true.
     */
    public Boolean getShowStatusPicker() {
        return false;
    }

    public BulkOperationManagerFragment getBulkOperationManagerFragment() {
        return bulkOperationManagerFragment;
    }

    /**
     * Builds the handler for a request, given the status ids that request actually carries.
     */
    protected abstract ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> statusIds);

    public abstract void requestInitialDataFromWebService(List<Integer> statusIds);

    public abstract void requestPendingOnPageChange();

    /**
     * Reads the ids from the manager, so it throws a NullPointerException if the manager was never
     * set.
     */
    public List<Integer> getAvailableOperationStatusId() {
        return bulkOperationManagerFragment.getPendingOperationStatusIds();
    }

    public String getErrorMessage(String error) {
        // A missing or empty server message falls back to the generic string, so "" shows the
        // generic text while "Timeout" is shown as is.
        return StringUtils2.isEmpty(error) ? getString(R.string.error_generic_server_error_message) : error;
    }

    public List<PendingOperationsStatusFilterOperators> getDistinctOperationsStatus() {

        // Makes one entry per available id, kept in the manager's order.
        List<PendingOperationsStatusFilterOperators> pendingOperationsStatusFilterOperatorsList = new LinkedList<>();
        List<Integer> statusIds = getAvailableOperationStatusId();

        for (Integer id : statusIds) {
            PendingOperationsStatusFilterOperators pendingOperationsStatusFilterOperators = PendingOperationsStatusFilterOperators.valueOfId(id);
            pendingOperationsStatusFilterOperatorsList.add(pendingOperationsStatusFilterOperators);
        }
        return pendingOperationsStatusFilterOperatorsList;
    }

    public void updateNewNotExecutedNumber(){

        // When no manager is attached, no count is requested at all.
        if(bulkOperationManagerFragment != null) {

            bulkOperationManagerFragment.countNewNotExecutedOperations(COMPONENT_TAG, new ResponseManagerResult<CountOutput>() {
                // Success does nothing in this class; only a failure changes the screen.
                @Override
                public void onInterfaceResultSuccess(CountOutput countOutput) {

                }
                @Override
                public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                    // Hides the overlay first, then shows the server message and error object in
                    // the top dialog.
                    BulkOperationTabFragment.this.hideLoading();
                    BulkOperationTabFragment.this.showDialogTopErrorMessage(errorMessage, errorObj);
                }
            });
        }
    }

    /**
     * These four bounds are the defaults that applyFilter sends when the user has not set a date
     * of their own.
     */
    public abstract Date getMinimumCreationAllowedDate();

    public abstract Date getMaximumCreationAllowedDate();

    public abstract Date getMinimumExpirationAllowedDate();

    public abstract Date getMaximumExpirationAllowedDate();

    public void addFilterOption() {
        // Replaces the toolbar's menu ids with only the search action, then redraws the toolbar so
        // the change shows at once.
        List<Integer> listMenuIds = new ArrayList<>();
        listMenuIds.add(R.id.action_search);
        getBulkOperationManagerFragment()
                .getApplicationPage()
                .getToolbarPageConfigs()
                .setListMenuIds(listMenuIds);
        updateToolbarMenuForExistingFragment();
    }

    public void removeFilterOption() {
        // An empty id list removes every toolbar action for this page before the redraw.
        getBulkOperationManagerFragment()
                .getApplicationPage()
                .getToolbarPageConfigs()
                .setListMenuIds(new ArrayList<Integer>());
        updateToolbarMenuForExistingFragment();
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getOperations.
        this.operations = operations;
    }

    public void setBulkOperationManagerFragment(BulkOperationManagerFragment bulkOperationManagerFragment) {
        this.bulkOperationManagerFragment = bulkOperationManagerFragment;
    }

    public void setBulkPendingRootView(SuperRelativeLayout bulkPendingRootView) {
        this.bulkPendingRootView = bulkPendingRootView;
    }

    public SuperRelativeLayout getBulkPendingRootView() {
        return bulkPendingRootView;
    }

    public void applyFilter(final PendingOperationsFilterFragment.FilteredValues filteredValues) {
        // When filteredValues is null, only the defaults below are sent, and the manager's stored
        // filter values stay as they were.
        showLoading();

        // Defaults are the tab's status ids, its creation and expiration windows, each start and
        // end passed through the matching start or end converter, and page one of 100.
        GetOperationsInput getOperationsInput = new GetOperationsInput(
                COMPONENT_TAG,
                getAvailableOperationStatusId(),
                GlobalizationDateUtils.convertDisplayStartDateToServer(getMinimumCreationAllowedDate()),
                GlobalizationDateUtils.convertDisplayEndDateToServer(getMaximumCreationAllowedDate()),
                GlobalizationDateUtils.convertDisplayStartDateToServer(getMinimumExpirationAllowedDate()),
                GlobalizationDateUtils.convertDisplayEndDateToServer(getMaximumExpirationAllowedDate()),
                PAGE_SIZE,
                PAGE_NUMBER);

        if(filteredValues != null){

            // Each date replaces its default only when it is non-null and its text form is not
            // empty; a missing end keeps the tab's own end limit.
            if(filteredValues.getFilteredFromCreationDate() != null && StringUtils2.hasValue(filteredValues.getFilteredFromCreationDate().toString())) getOperationsInput.setBeginDate(GlobalizationDateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromCreationDate()));
            if(filteredValues.getFilteredToCreationDate() != null && StringUtils2.hasValue(filteredValues.getFilteredToCreationDate().toString())) getOperationsInput.setEndDate(GlobalizationDateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToCreationDate()));
            if(filteredValues.getFilteredFromExpirationDate() != null && StringUtils2.hasValue(filteredValues.getFilteredFromExpirationDate().toString())) getOperationsInput.setBeginExpirationDate(GlobalizationDateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromExpirationDate()));
            if(filteredValues.getFilteredToExpirationDate() != null && StringUtils2.hasValue(filteredValues.getFilteredToExpirationDate().toString())) getOperationsInput.setEndExpirationDate(GlobalizationDateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToExpirationDate()));

            // Both amount bounds are optional and independent, so setting only "From" leaves the
            // maximum unset.
            if(StringUtils2.hasValue(filteredValues.getFilteredRangeFrom())) getOperationsInput.setMinTransactionValue(MobileCurrencyUtils.convertAmountStringToAmountDouble(filteredValues.getFilteredRangeFrom(),""));
            if(StringUtils2.hasValue(filteredValues.getFilteredRangeTo())) getOperationsInput.setMaxTransactionValue(MobileCurrencyUtils.convertAmountStringToAmountDouble(filteredValues.getFilteredRangeTo(),""));

            if(CollectionUtils.isNotEmpty(filteredValues.getFilteredCurrency())) getOperationsInput.setCurrencies(filteredValues.getFilteredCurrency());

            // Turns the chosen aliases into user ids. With creators ana (id 7) and bo (id 9) and
            // the selection ["bo"], the ids sent are ["9"]. A creator whose alias is selected
            // twice is added twice, and a selection that matches nobody sends an empty list.
            if(CollectionUtils.isNotEmpty(filteredValues.getFilteredOperatorCreators()) && CollectionUtils.isNotEmpty(filteredValues.getAllOperatorCreators())) {

                List<String> operationCreatorIds = new ArrayList<>();

                for(OperationCreator operationCreator:filteredValues.getAllOperatorCreators()) {
                    for(String userAliasValue:filteredValues.getFilteredOperatorCreators()) {
                        if(userAliasValue.equals(operationCreator.getAliasValue())) {
                            operationCreatorIds.add(operationCreator.getUserId());
                        }
                    }
                }
                getOperationsInput.setOperationCreatorIds(operationCreatorIds);
            }

            // Each source account becomes its own filter, with only the last constructor field
            // set.
            if(CollectionUtils.isNotEmpty(filteredValues.getFilteredSource())){

                List<AccountFilter> accountFilters = new ArrayList<>();

                for(String account : filteredValues.getFilteredSource()){
                    AccountFilter accountFilter = new AccountFilter(null, null, null, account);
                    accountFilters.add(accountFilter);
                }

                getOperationsInput.setAccountFilters(accountFilters);
            }

            // This block calls setAccountFilters again, so when corporate groups are chosen they
            // replace any source-account filters set just above.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredCorporateGroups())) {
                List<String> groupSelectionItemsString = new ArrayList<>();
                List<AccountFilter> accountFilters = new ArrayList<>();

                for (SelectionGroup selection : filteredValues.getFilteredCorporateGroups()) {
                    // Only checked items count, collected across all groups in the order they
                    // appear.
                    for (SelectionItem item : selection.items) {
                        if (item.isChecked) {
                            groupSelectionItemsString.add(item.description);
                        }
                    }
                }
                // Drop duplicate descriptions while keeping their first-seen order
                List<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(groupSelectionItemsString));

                // For checked descriptions ["North", "South", "North"], two filters are built,
                // North then South.
                for (String group : listWithoutDuplicates) {
                    AccountFilter accountFilter = new AccountFilter(null, null, null, group);
                    accountFilters.add(accountFilter);
                }

                getOperationsInput.setAccountFilters(accountFilters);
            }

            if (StringUtils2.hasValue(filteredValues.getFilteredBeneficiary())) getOperationsInput.setBeneficiaryAccount(filteredValues.getFilteredBeneficiary());

            // Sends the ids of the chosen transaction types in the order they were picked.
            if(CollectionUtils.isNotEmpty(filteredValues.getFilteredTransactionType())){

                List<Integer> transactionsIds = new ArrayList<>();
                for(TransactionType transactionType:filteredValues.getFilteredTransactionType()){

                    transactionsIds.add(transactionType.getId());
                }

                getOperationsInput.setTransactionIds(transactionsIds);
            }

            // A non-empty status choice overrides the tab's default ids; an empty one keeps them.
            if(CollectionUtils.isNotEmpty(filteredValues.getFilteredOperationsStatusIds())){
                getOperationsInput.setStatusIds(filteredValues.getFilteredOperationsStatusIds());
            }
            // Stores the values on the manager so it holds the filter that was last applied.
            bulkOperationManagerFragment.setFiltersValues(filteredValues);
        }

        // Passes the request's final status ids, filtered or default, to the tab's handler, so the
        // handler matches what was actually sent.
        bulkOperationManagerFragment.getPendingOperations(getOperationsInput, getPendingOperationsOutputResponseManagerResult(getOperationsInput.getStatusIds()));
    }
}

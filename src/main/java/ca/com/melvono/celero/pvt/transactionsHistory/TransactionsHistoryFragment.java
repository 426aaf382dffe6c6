/*
 * Shows a paged, filterable history of the user's transactions and opens a detail page when a row
 * is tapped. When the activity is first created, it asks the two injected presenters for the
 * accounts, the operation status list and page 1 of operations. Their callbacks fill
 * responseCheckingAccounts, operationStatusInList and operationHistoricList. Every operations
 * request reads the shared filter fields (dates, amounts, account, state, noLogin, page). So
 * onSearchClicked, onRefresh and onMoreAsked set those fields first and then call
 * getOperationsHistoricList. createAdapter rebuilds the adapter and header decorations for the
 * timeline or list layout, chosen by isTimeline.
 */
package ca.com.melvono.celero.pvt.transactionsHistory;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactionsHistory.TimelineHeaderAdapter;
import ca.com.melvono.celero.adapters.transactionsHistory.TransactionsHeaderAdapter;
import ca.com.melvono.celero.adapters.transactionsHistory.TransactionsHistoryListViewAdapter;
import ca.com.melvono.celero.adapters.transactionsHistory.TransactionsHistoryTimeLineAdapter;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.GenericDetailsDialogCloseInterface;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsConstants;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.OperationHelper;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;

import listeners.ListActionsView;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class TransactionsHistoryFragment extends NewBaseFragment implements CurrentAccountsListView, OperationHistoricView,
        ListActionsView, GenericFilterDialog.GenericFilterDialogInterface,
        TransactionDetailsInterface, SwipeRefreshLayout.OnRefreshListener,
        GenericDetailsDialogCloseInterface {

    private final static String TAG = TransactionsHistoryFragment.class.getSimpleName();
    private final static int TIMELINE_POSITION_TAG = 0;
    private final static int LIST_POSITION_TAG = 1;

    /**
     * Tag sent with every presenter input. It is the hash of the Class object, so all instances of
     * this fragment in one process share it.
     */
    private final static Integer COMPONENT_TAG = TransactionsHistoryFragment.class.hashCode();
    /**
     * Page size sent with each operations request.
     */
    private static final int RECORDS_PER_REQUEST = 30;

    //
    // R E Q U E S T   P A R A M S   V A R I A B L E S
    //
    private List<GenericAccount> responseCheckingAccounts;
    /**
     * Transactional account number sent to the server. Null means no account filter ("All").
     */
    private String selectedAccount = null;
    /**
     * 1-based page number. onRefresh and onSearchClicked reset it to 1; onMoreAsked increments it.
     */
    private int page = 1;
    /**
     * Server-format start date. The ...ToDisplay twin is what the filter bar and the filter dialog
     * show.
     */
    private String requestStartDate = null;
    private String requestStartDateToDisplay = null;
    private Date minDate;
    /**
     * Assigned only in onSearchClicked. setDefaultDates fills the string fields but leaves this
     * and requestEndDateTime at their creation time.
     */
    DateTime requestStartDateTime = new DateTime();
    private String requestEndDate = null;
    private String requestEndDateToDisplay = null;
    DateTime requestEndDateTime = new DateTime();
    /**
     * Status code sent with each request. onSearchClicked replaces it with the code whose
     * description was chosen, or with null when no status is chosen.
     */
    private String stateOption = "H";
    private String[] statusInArray;
    private String initAmountString = null;
    private String finalAmountString = null;
    /**
     * Sent as the last filter argument. Only a non-null result from the dialog's fifth entry
     * changes it.
     */
    private boolean noLogin = true;

    // Adapter
    private View operationsHistoricTitlesView;
    private TransactionsHistoryListViewAdapter adapter;
    /**
     * Operations shown so far. Pages are appended to it, and it is replaced on refresh, on a new
     * search, or when a response has no records.
     */
    private List<Operation> operationHistoricList;

    private SuperRecyclerView operationsListView;
    private SuperRelativeLayout rootView;
    private View emptyView;
    /**
     * Page count from the last response. It is null before the first response and after a reset;
     * onMoreAsked then asks for nothing more.
     */
    private Integer pageCount;

    private TextView filterTextView;
    private View filtersBarContainer;

    /**
     * True selects the timeline adapter and headers; false selects the list adapter with dividers
     * and sticky headers.
     */
    private boolean isTimeline = true;
    private TimelineHeaderAdapter timelineHeaderAdapter;
    private TransactionsHeaderAdapter transactionsHeaderAdapter;
    /**
     * When true, the next successful response replaces the list and rebuilds the adapter instead
     * of appending. onMoreAsked sets it back to false.
     */
    private boolean refreshData = false;
    /**
     * Added only in list mode and removed in timeline mode.
     */
    private RecyclerView.ItemDecoration dividerDecoration;

    /**
     * Both decorations are kept in fields so they can be removed before a new adapter gets new
     * ones.
     */
    private StickyHeadersItemDecoration stickyHeadersBuilder;
    private StickyHeadersItemDecoration timelineHeadersBuilder;

    /**
     * Blocks a second detail request while one is pending or its page is open.
     */
    private boolean isOperationOpen = false;
    /**
     * Row whose details were last requested. onGetOperationDetailsSuccess pairs it with the detail
     * result.
     */
    private Operation selectedOperation;
    private List<OperationStatusIn> operationStatusInList;

    // Constructors
    public TransactionsHistoryFragment() {
    }

    /**
     * create a instance of TransactionsHistoryFragment
     */
    public static TransactionsHistoryFragment newInstance() {
        return new TransactionsHistoryFragment();
    }

    // LifeCycle

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_history, container, false);
        // The loading view stays hidden until onActivityCreated starts the first requests.
        rootView.hideLoadingView();

        // Must run before any request, because getOperationsHistoricList reads requestStartDate
        // and requestEndDate.
        setDefaultDates();

        emptyView = rootView.findViewById(R.id.empty_view);
        operationsListView = rootView.findViewById(R.id.transactions_list);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        operationsListView.setLayoutManager(llm);
        // Swipe-to-refresh calls onRefresh on this fragment.
        operationsListView.setRefreshListener(this);
        operationsListView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        dividerDecoration = new SimpleDividerItemDecoration(getActivity(), true);

        // Registers this fragment's onMoreAsked as the load-more callback, with the count 10
        // passed to the list component.
        operationsListView.setupMoreListener(this, 10);

        filterTextView = rootView.findViewById(R.id.filters_message_tv);
        filtersBarContainer = rootView.findViewById(R.id.filters_search_bar);
        // Hidden until createAdapter shows it once there is an adapter.
        filtersBarContainer.setVisibility(View.GONE);

        isOperationOpen = false;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the fragment instance is retained (see onResume), the adapter and data survive a
        // new view. In that case the adapter is only reattached, and nothing is reloaded.
        if (adapter != null) {
            operationsListView.setAdapter(adapter);
        } else {
            // If data survived without an adapter, the adapter is built from it first. All three
            // requests are still sent.
            if (operationHistoricList != null) {
                createAdapter();
            }
            rootView.showLoadingView();
            BaseInput input = new BaseInput(COMPONENT_TAG, null);
            // The same input object serves both calls. Both results arrive later through the view
            // callbacks.
            currentAccountsListPresenter.getCurrentAccounts(input);
            operationHistoricPresenter.getOperationStatusIn(input);
            // Sent in parallel with the two calls above, using the default or previously chosen
            // filters.
            getOperationsHistoricList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps this instance, with its filters, list and adapter, across configuration changes.
        // This is why onActivityCreated can find an adapter already set.
        setRetainInstance(true);
        setActionBarTitle(getTitleCurrentPage());
        setCustomNavigationIconClickListener(v -> goToPage(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG));
        // Returning from the detail page lands here, which unlocks row taps again.
        isOperationOpen = false;
        updateFilterText();
        // Rebuilds the adapter and decorations for the new view in the current mode. It does this
        // only when one existed before.
        if (adapter != null) {
            createAdapter();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Navigates to the personal activity page before the base class handles the back press.
        goToPage(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG);
        return super.onBackPressed();
    }

    /**
     * Default range is the last 12 months. For a current day D, the end is D at 23:59:59.999 and
     * the start is D minus 12 months at 00:00. Each end is formatted for the server and for
     * display.
     */
    private void setDefaultDates() {
        DateTime currentDate = new DateTime();
        // The dates are only set if empty, so a date chosen in the filter survives, in the
        // requests as on the display, when onCreateView runs again.
        if (StringUtils2.isEmpty(requestEndDateToDisplay)) {
            requestEndDate = DateUtils.getDateStringToServer(currentDate.withTime(23, 59, 59, 999));
            requestEndDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(currentDate.toDate());
        }
        // DateTime is immutable, so this reassignment is needed. It happens after the end date has
        // been computed from today.
        currentDate = currentDate.minusMonths(12);
        if (StringUtils2.isEmpty(requestStartDateToDisplay)) {
            requestStartDate = DateUtils.getDateStringToServer(currentDate.withTimeAtStartOfDay());
            requestStartDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(currentDate.toDate());
        }
    }

    private void updateFilterText() {
        // The format string takes the display start and end dates, in that order.
        String filterTextValue = getResources().getString(R.string.transaction_history, requestStartDateToDisplay, requestEndDateToDisplay);
        // filterTextView is null until onCreateView has run, for example when this is called from
        // onResume of a fresh instance.
        if (filterTextView != null) {
            filterTextView.setText(filterTextValue);
            filterTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retrieve account operation history
     */

    protected void getOperationsHistoricList() {
        // Drops the cached response for the operations filter path and the rest of the network
        // cache before the new request.
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
        NetworkService.cleanCache();
        BigDecimal initAmount = null;
        // An empty amount string leaves that bound null. Otherwise the string is parsed as a CAD
        // amount into a double and then wrapped in a BigDecimal.
        if (!TextUtils.isEmpty(initAmountString)) {
            double initAmountDouble = MobileCurrencyUtils.convertAmountStringToAmountDouble(initAmountString, "CAD");
            initAmount = new BigDecimal(initAmountDouble);
        }
        BigDecimal finalAmount = null;
        if (!TextUtils.isEmpty(finalAmountString)) {
            double finalAmountDouble = MobileCurrencyUtils.convertAmountStringToAmountDouble(finalAmountString, "CAD");
            finalAmount = new BigDecimal(finalAmountDouble);
        }

        // The argument order here is the order the input's constructor takes: state, start, end,
        // page, page size, minimum amount, maximum amount, account, noLogin.
        OperationHistoricFilterInput operationHistoricFilterInput = new OperationHistoricFilterInput(COMPONENT_TAG, null,
                stateOption,
                requestStartDate,
                requestEndDate,
                page,
                RECORDS_PER_REQUEST,
                initAmount,
                finalAmount,
                selectedAccount,
                noLogin);

        operationHistoricPresenter.getOperationHistoricFilter(operationHistoricFilterInput);
        // Keeps the filter bar in step with dates that onSearchClicked may have just changed.
        updateFilterText();
    }

    public DateTime getRequestStartDate() {
        // Clamps the stored start to 00:00 of its day. onSearchClicked assigns the parsed value
        // first and then stores this result.
        return requestStartDateTime.withTimeAtStartOfDay();
    }

    public DateTime getRequestEndDate() {
        // Clamps the stored end to 23:59:59 with zero milliseconds on the same day.
        return requestEndDateTime.withTime(23, 59, 59, 0);
    }

    /**
     * Initialize the adapter with items to be displayed (event history items). And attach the
     * adapter to the list view.
     */
    private void createAdapter() {
        // Timeline mode hides the column titles and takes off the list dividers.
        if (isTimeline) {
            adapter = new TransactionsHistoryTimeLineAdapter((NewBaseActivity) getActivity(), R.layout.adapter_transactions_history_timeline, operationHistoricList, this);
            if (operationsHistoricTitlesView != null) {
                operationsHistoricTitlesView.setVisibility(View.GONE);
            }
            operationsListView.removeItemDecoration(dividerDecoration);
        } else {
            adapter = new TransactionsHistoryListViewAdapter((NewBaseActivity) getActivity(), R.layout.adapter_transactions_history_list, operationHistoricList, this);
            // Column titles are shown only when there are rows to label.
            if (operationsHistoricTitlesView != null && operationHistoricList != null && !operationHistoricList.isEmpty()) {
                operationsHistoricTitlesView.setVisibility(View.VISIBLE);
            }
            operationsListView.addItemDecoration(dividerDecoration);
        }

        filtersBarContainer.setVisibility(View.VISIBLE);

        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // come before setAdapter.
        adapter.setHasStableIds(true);
        operationsListView.setAdapter(adapter);

        // List mode removes the timeline header decoration before adding new sticky headers. This
        // keeps a single header decoration on the view.
        if (!isTimeline) {
            transactionsHeaderAdapter = new TransactionsHeaderAdapter(operationHistoricList);
            stickyHeadersBuilder = new StickyHeadersBuilder().setAdapter(adapter)
                    .setRecyclerView(operationsListView.getRecyclerView())
                    .setStickyHeadersAdapter(transactionsHeaderAdapter, false)
                    .build();
            operationsListView.removeItemDecoration(timelineHeadersBuilder);
            operationsListView.addItemDecoration(stickyHeadersBuilder);
        } else {
            // Timeline mode removes both header decorations and then attaches a new timeline one
            // built on the new adapter.
            operationsListView.removeItemDecoration(stickyHeadersBuilder);
            operationsListView.removeItemDecoration(timelineHeadersBuilder);
            if (isTimeline) {
                timelineHeaderAdapter = new TimelineHeaderAdapter((NewBaseActivity) getActivity(), operationHistoricList);
                timelineHeadersBuilder = new StickyHeadersBuilder().setAdapter(adapter)
                        .setRecyclerView(operationsListView.getRecyclerView())
                        .setStickyHeadersAdapter(timelineHeaderAdapter, false)
                        .build();
                operationsListView.addItemDecoration(timelineHeadersBuilder);
            }
        }
    }

    // List view, more is asked (when scrolling down)
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Example: with pageCount 3 and page 1, page 2 is requested and appended. With page 3, no
        // request is made and the progress is hidden. With a null or zero pageCount, such as
        // before the first response, load-more is switched off.
        if (pageCount != null && pageCount > 0) {
            if (page < pageCount) {
                page++;
                // Makes the response append to the current list instead of replacing it.
                refreshData = false;
                getOperationsHistoricList();
            } else {
                operationsListView.hideMoreProgress();
            }
        } else {
            operationsListView.setLoadingMore(false);
        }
    }

    // Swipe to refresh events
    @Override
    public void onRefresh() {
        // Clearing pageCount stops onMoreAsked from requesting more until the refreshed response
        // arrives. refreshData makes that response replace the list.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }


    // C u r r e n t   A c c o u n t s
    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts response) {
        // A null response keeps the previous list. Otherwise the result's account list is sorted
        // in place by the accounts' natural order and then copied.
        if (response != null) {
            responseCheckingAccounts = new ArrayList<>();
            List<GenericAccount> responseList = response.getResult().getGenericAccount();
            Collections.sort(responseList);
            for (GenericAccount genericAccount : responseList) {
                responseCheckingAccounts.add(genericAccount);
            }
        }
    }

    /**
     * The accounts stay as they were, null if never loaded. openFilter then offers only "All".
     */
    @Override
    public void onGetCurrentAccountsFailed(String failCause, ErrorObj errorObj) {

    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> resultList) {
        // The entries are read by position, in the order openFilter adds them: 0 date range, 1
        // amount range, 2 account, 3 status, 4 no-login.
        if (resultList == null) {
            return;
        }

        //date
        if (resultList.get(0).getResult() != null) {
            // The date result holds two strings, start and end. Each one is parsed, clamped to its
            // day bounds, and then formatted for the server and for display.
            List<String> dateStartEnd = new ArrayList<>();
            dateStartEnd = (ArrayList) resultList.get(0).getResult();
            requestStartDateTime = GlobalizationDateUtils.convertStringToDateTime(dateStartEnd.get(0));
            requestStartDateTime = getRequestStartDate();
            requestStartDate = GlobalizationDateUtils.convertDateStringToServer(requestStartDateTime.toDate());
            requestStartDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(requestStartDateTime.toDate());

            requestEndDateTime = GlobalizationDateUtils.convertStringToDateTime(dateStartEnd.get(1));
            requestEndDateTime = getRequestEndDate();
            requestEndDate = GlobalizationDateUtils.convertDateStringToServer(requestEndDateTime.toDate());
            requestEndDateToDisplay = MobileDateUtils.formatDateToMediumFormatString(requestEndDateTime.toDate());
        } else {
            // Only the server dates are cleared. The display strings and DateTime fields keep
            // their last values, so the filter bar still shows them.
            requestStartDate = null;
            requestEndDate = null;
        }

        //value
        if (resultList.get(1).getResult() != null) {
            List<String> amountStartEnd = new ArrayList<>();
            // The amounts are kept as entered. They are parsed only when the request is built.
            amountStartEnd = (ArrayList) resultList.get(1).getResult();
            initAmountString = amountStartEnd.get(0);
            finalAmountString = amountStartEnd.get(1);
        } else {
            initAmountString = null;
            finalAmountString = null;
        }


        //account
        String selectedAccountString = null;
        if (resultList.get(2).getResult() != null) {
            selectedAccountString = (String) resultList.get(2).getResult();
        }

        // Any value other than none or "All" is matched by display number and mapped to the
        // transactional number the server expects. If nothing matches, the previous selectedAccount
        // is kept.
        if (!TextUtils.isEmpty(selectedAccountString) && !selectedAccountString.equals(getResources().getString(R.string.general_all))) {
            for (GenericAccount genericAccount : responseCheckingAccounts) {
                if (selectedAccountString.equals(genericAccount.getDisplayAccountNumber())) {
                    selectedAccount = genericAccount.getTransactionalAccountNumber();
                }
            }
        } else {
            selectedAccount = null;
        }


        // status
        String selectedStatus = null;
        // The status is chosen by its description and mapped back to its code. If no description
        // matches, the previous code is kept; if several match, the last one wins.
        if (resultList.get(3).getResult() != null) {
            selectedStatus = (String) resultList.get(3).getResult();
        }

        if (!TextUtils.isEmpty(selectedStatus)) {
            for (int i = 0; i < operationStatusInList.size(); i++) {
                if (operationStatusInList.get(i).getDescription().equals(selectedStatus)) {
                    stateOption = operationStatusInList.get(i).getOperationStatus();
                }
            }
        } else {
            stateOption = null;
        }

        // No Login
        if (resultList.get(4).getResult() != null) {
            // Zero maps to false and any other value to true.
            int noLoginValue = (int) resultList.get(4).getResult();
            noLogin = noLoginValue == 0 ? false : true;
        }

        // A new search restarts at page 1 and replaces the list.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    public void openFilter() {
        // The order in which entries are added defines the indices onSearchClicked reads.
        ArrayList<GenericFilterObject> objectList = new ArrayList<>();

        //DateTime
        GenericFilterObject dateTimePickerFilter = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, getString(R.string.my_accounts_search_transaction_filter_title),
                getResources().getString(R.string.transaction_history_date_from), getResources().getString(R.string.general_to_capitalize),
                requestStartDateToDisplay, requestEndDateToDisplay);
        objectList.add(dateTimePickerFilter);

        // Amount range
        GenericFilterObject AmountRangeFilter = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_AMOUNT_RANGE, "",
                getResources().getString(R.string.general_amount), getResources().getString(R.string.general_to_capitalize),
                initAmountString, finalAmountString);
        objectList.add(AmountRangeFilter);


        // Filter account
        ArrayList<String> accountItemsList = new ArrayList<>();
        ArrayList<String> accountValuesItemsList = new ArrayList<>();
        // "All" is at index 0 in both the labels and the values. This is why the account index i
        // starts at 1.
        accountValuesItemsList.add(getResources().getString(R.string.general_all));

        accountItemsList.add(getResources().getString(R.string.general_all));
        int i = 1;
        int posAccount = 0;
        if (this.responseCheckingAccounts != null) {
            for (GenericAccount account : this.responseCheckingAccounts) {
                // The label shows name and display number. The value is the display number, which
                // onSearchClicked maps back to the transactional number.
                accountItemsList.add(account.getAccountName() + " - " + account.getDisplayAccountNumber());
                accountValuesItemsList.add(account.getDisplayAccountNumber());
                // Preselects the current account. Example: if selectedAccount matches the third
                // account, posAccount becomes 3. With no match, "All" (position 0) stays selected.
                if (!TextUtils.isEmpty(selectedAccount) && selectedAccount.equals(account.getTransactionalAccountNumber())) {
                    posAccount = i;
                }
                i++;
            }
        }

        GenericFilterObject accountNumberFilter = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, getResources().getString(R.string.transaction_history_account_number),
                accountItemsList, accountValuesItemsList, posAccount);
        objectList.add(accountNumberFilter);

        // Filter status (the same list serves as items and values)
        ArrayList<String> statusItemsList = new ArrayList<>();
        // i advances with j. posStatus points to the entry whose code equals stateOption, or stays
        // 0 if none does.
        i = 0;
        int posStatus = 0;
        if (this.operationStatusInList != null) {
            for (int j = 0; j < operationStatusInList.size(); j++) {
                statusItemsList.add(operationStatusInList.get(j).getDescription());
                if (!TextUtils.isEmpty(stateOption) && stateOption.equals(operationStatusInList.get(j).getOperationStatus())) {
                    posStatus = i;
                }
                i++;
            }
        }
        GenericFilterObject statusFilter = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_SPINNER, getResources().getString(R.string.general_status),
                statusItemsList, statusItemsList, posStatus);
        objectList.add(statusFilter);

        // Filter no login
        GenericFilterObject noLoginFilter = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_RADIO_GROUP, getResources().getString(R.string.transaction_history_see_login),
                getString(R.string.general_yes), getString(R.string.general_no), noLogin ? 1 : 0);
        objectList.add(noLoginFilter);

        GenericFilterDialog dialog = GenericFilterDialog.showGenericFilter(this, getString(R.string.my_accounts_search_transaction_filter_title), getString(R.string.general_filter), objectList);
        dialog.show(getFragmentManager(), GenericFilterDialog.TAG);
        // The dialog opens even without statuses, and the warning is shown over it.
        if (this.operationStatusInList == null || this.operationStatusInList.isEmpty()) {
            showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
        }

    }


    @Override
    public void getTransactionPosition(int position) {
        // Repeated taps send only one detail request until the flag is reset by a failure,
        // onResume, or the detail dialog closing.
        if (!isOperationOpen) {
            isOperationOpen = true;
            // The position indexes operationHistoricList, the same list the adapter was built
            // from.
            selectedOperation = operationHistoricList.get(position);
            String operationId = selectedOperation.getOperationId();
            getOperationDetail(operationId);
        }
    }

    /**
     * Filled by the library through the presenters binder, which writes this field directly, so it
     * cannot be private.
     */
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;

    private void getOperationDetail(String idOperation) {
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, idOperation);
        operationHistoricPresenter.getOperationDetails(operationDetailsInput);
        // Hidden again by whichever detail callback arrives.
        rootView.showLoadingView();
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {

    }

    @Override
    public void onGetLastOperationsFailed(String failCause, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail body) {
        rootView.hideLoadingView();
        // The row picked earlier is paired with the fetched details, so selectedOperation must
        // still be the tapped row.
        OperationHelper statementItem = new OperationHelper(selectedOperation, false, body.getResult());

        Bundle bundle = new Bundle();
        bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, statementItem);
        // The details page gets a flag that its key names as no-color amount.
        bundle.putSerializable(GenericDetailsConstants.NO_COLOR_AMOUNT_TAG, true);
        goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE, bundle, HashMap.class);
    }

    @Override
    public void onGetOperationDetailsFailed(String failCause, ErrorObj errorObj) {
        rootView.hideLoadingView();
        // Unlocks row taps so the user can try again.
        isOperationOpen = false;
    }

    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {
        // A null response or result keeps the previous status list, so the filter then shows the
        // old statuses, or none at all.
        if (responseOperationStatusIn != null && responseOperationStatusIn.getResult() != null) {
            operationStatusInList = responseOperationStatusIn.getResult().getOperations();
            statusInArray = new String[operationStatusInList.size()];
            for (int i = 0; i < operationStatusInList.size(); i++) {
                statusInArray[i] = operationStatusInList.get(i).getDescription();
            }
        }
    }

    @Override
    public void onGetOperationStatusInFailed(String failCause, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {
        rootView.hideLoadingView();
        // Hides the general empty view and also the filter-specific one. A later branch shows the
        // filter one again when the response has no rows.
        emptyView.setVisibility(View.GONE);
        hideEmptyView();
        if (responseOperationsList != null) {
            ResponseOperationsList.ResponseOperationHistoricResult result = responseOperationsList.getResult();
            // Stored before the record check so onMoreAsked knows how many pages exist.
            pageCount = result.getPageCount();
            if (result.getRecordCount() > 0) {
                operationsListView.setVisibility(View.VISIBLE);
                // Page 2 onward (refreshData false) appends to the existing list. The first load,
                // a refresh or a search starts a new list.
                if (operationHistoricList != null && !refreshData) {
                    operationHistoricList.addAll(result.getOperationList());
                } else {
                    operationHistoricList = new ArrayList<>(result.getOperationList());
                }
                // Appending only notifies the existing adapter. Otherwise the old decorations and
                // rows are cleared, and a new adapter with fresh decorations is built.
                if (adapter != null && !refreshData) {
                    adapter.notifyDataSetChanged();
                } else {
                    if (timelineHeadersBuilder != null) {
                        operationsListView.removeItemDecoration(timelineHeadersBuilder);
                    }
                    if (stickyHeadersBuilder != null) {
                        operationsListView.removeItemDecoration(stickyHeadersBuilder);
                    }
                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    operationsListView.hideMoreProgress();
                    operationsListView.removeItemDecoration(dividerDecoration);
                    createAdapter();
                }
            } else {
                // With zero records, an empty adapter replaces the old rows before the list is
                // hidden.
                operationHistoricList = new ArrayList<>();
                createAdapter();
                operationsListView.setVisibility(View.GONE);
                showEmptyView();
            }
        } else {
            // A null response hides the list but leaves pageCount and the data untouched.
            operationsListView.setVisibility(View.GONE);
            showEmptyView();
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String failCause, ErrorObj errorObj) {
        rootView.hideLoadingView();
        // INVISIBLE, unlike GONE, keeps the list's space in the layout while the warning shows.
        operationsListView.setVisibility(View.INVISIBLE);
        showWarningMessage();
    }

    // Methods
    private void showWarningMessage() {
        String errorTitle = getResources().getString(R.string.warning_warning);
        String errorMessage = getResources().getString(R.string.general_transactions_empty_list_message);
        this.showWarningMessage(this.rootView, errorMessage, errorTitle);
    }

    private void showEmptyView() {
        rootView.findViewById(R.id.empty_view_no_transactions_filter).setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        rootView.findViewById(R.id.empty_view_no_transactions_filter).setVisibility(View.GONE);
    }

    @Override
    protected boolean handleToggleListViewMode(MenuItem item) {
        isTimeline = !isTimeline;

        if (getActivity() != null) {
            // Rebuilds on the UI thread in the new mode. If there is no activity, only the flag
            // flips.
            getActivity().runOnUiThread(this::createAdapter);
        }

        // Returns the new mode to the base class.
        return isTimeline;
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGenericDetailsDialogClose() {
        // Closing the detail dialog allows the next row tap to request details.
        isOperationOpen = false;
    }
}

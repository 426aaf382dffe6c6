/*
 * Shows the transaction history as a paged, pull-to-refresh list that switches between a timeline
 * layout and a list layout with column titles and headers. On first activity creation it asks the
 * two injected presenters for accounts, operation statuses and the first page of operations.
 * Results come back through the view callbacks: accounts and statuses are stored for the filter
 * dialog, and operations are appended to or replace one shared list. The page, pageCount and
 * refreshData fields decide which happens. openFilter builds five filters in a fixed order that
 * onSearchClicked reads back by index before reloading from page 1.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import android.content.Intent;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactionsHistory.TransactionsHeaderAdapter;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.GenericDetailsDialogCloseInterface;
import ca.com.melvono.celero.interfaces.TransactionDetailsInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;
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
import java.util.List;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import listeners.ListActionsView;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

/**
 * The implemented interfaces route presenter results, load-more requests, item taps, filter
 * results, refreshes and details-dialog closing into the request and adapter-building methods
 * below.
 */
@Deprecated
public class NewTransactionsHistoryFragment extends NewBaseFragment implements CurrentAccountsListView,
        OperationHistoricView, ListActionsView, GenericFilterDialog.GenericFilterDialogInterface,
        TransactionDetailsInterface, SwipeRefreshLayout.OnRefreshListener, GenericDetailsDialogCloseInterface {

    /**
     * Package-private rather than private so the fragment's presenter binder can assign this field
     * directly.
     */
    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;

    private static final String TAG = "NewTransactionsHistoryFragment";
    /**
     * Identity-based class hash, fixed for the life of the process, used as the id in every input
     * this fragment sends to its presenters.
     */
    private static final Integer COMPONENT_TAG = NewTransactionsHistoryFragment.class.hashCode();
    private static final int TIMELINE_POSITION_TAG = 0;
    private static final int LIST_POSITION_TAG     = 1;

    /**
     * Page size sent with every history request; paging moves by page number, so page 3 asks for
     * the third block of 30.
     */
    private static final int RECORDS_PER_REQUEST = 30;

    private TextView filterTextView;

    private SuperRecyclerView operationsListView;
    private NewTransactionsHistoryListViewAdapter adapter;
    private View emptyView;
    private SuperRelativeLayout rootView;

    /**
     * Null means no account filter; otherwise it holds the transactional account number chosen in
     * the filter.
     */
    private String selectedAccount = null;

    private View filtersBarContainer;

    /**
     * Null before the first successful response and after a refresh or new search; onMoreAsked
     * treats null or zero as no paging known.
     */
    private Integer pageCount;
    /**
     * 1-based number of the page to request next; refresh and search reset it to 1.
     */
    private int page = 1;

    private RecyclerView.ItemDecoration dividerDecoration;
    private Operation selectedOperation;

    /**
     * Both header decorations are kept so later rebuilds can remove the old one before adding a
     * new one; otherwise two sets of headers would be drawn.
     */
    private StickyHeadersItemDecoration timelineHeadersBuilder;
    private StickyHeadersItemDecoration stickyHeadersBuilder;
    private NewTimelineHeaderAdapter timelineHeaderAdapter;
    private TransactionsHeaderAdapter transactionsHeaderAdapter;

    /**
     * Passed to both adapter kinds and both header adapters when they are built; a later page
     * appends to it, while a refresh or search replaces it.
     */
    private List<Operation> operationHistoricList;
    private List<GenericAccount> responseCheckingAccounts;

    private View operationsHistoricTitlesView;
    private Date minDate;
    private String requestStartDate = null;
    private String requestEndDate = null;
    private String requestStartDateToDisplay = null;
    private String requestEndDateToDisplay = null;
    /**
     * Status filter sent before the user picks one; the filter replaces it with the matching
     * status code, or with null when no status is chosen.
     */
    private String stateOption = "H";
    private String initAmountString = null;
    private String finalAmountString = null;

    private List<OperationStatusIn> operationStatusInList;
    private String[] statusInArray;
    /**
     * Sent with every request; the filter's switch sets it to true for any non-zero result and
     * shows it as 1 when true.
     */
    private boolean noLogin = true;
    /**
     * Starts in timeline layout; the toolbar toggle flips it and rebuilds the adapter.
     */
    private boolean isTimeline = true;
    /**
     * When true, the next successful response replaces the list and rebuilds the adapter instead
     * of appending.
     */
    private boolean refreshData = false;

    /**
     * Guards against starting a second details request while one is loading or its screen is open.
     */
    private boolean isOperationOpen = false;

    /**
     * Builds the adapter for the current layout and swaps decorations. Timeline hides the column
     * titles and drops the divider; list mode shows the titles only when there are operations and
     * adds the divider. It then builds the matching header decoration. It needs
     * operationsListView, filtersBarContainer and dividerDecoration from onCreateView, so it must
     * not run before the view exists.
     */
    private void createAdapter() {

        if (isTimeline) {
            adapter =
                    new NewTransactionsHistoryTimeLineAdapter((NewBaseActivity) getActivity(),
                            R.layout.adapter_transactions_history_timeline,
                            operationHistoricList, this);
            if (operationsHistoricTitlesView != null) {
                operationsHistoricTitlesView.setVisibility(View.GONE);
            }
            operationsListView.removeItemDecoration(dividerDecoration);
        } else {
            adapter =
                    new NewTransactionsHistoryListViewAdapter((NewBaseActivity) getActivity(),
                            R.layout.adapter_transactions_history_list,
                            operationHistoricList, this);

            if (operationsHistoricTitlesView != null &&
                    operationHistoricList != null &&
                    !operationHistoricList.isEmpty()) {
                operationsHistoricTitlesView.setVisibility(View.VISIBLE);
            }
            operationsListView.addItemDecoration(dividerDecoration);
        }
        // The filter bar stays hidden from onCreateView until the first adapter is built.
        filtersBarContainer.setVisibility(View.VISIBLE);

        // Stable ids let the RecyclerView keep item identity across the notifyDataSetChanged calls
        // made when pages are appended.
        adapter.setHasStableIds(true);
        operationsListView.setAdapter(adapter);

        // List mode gets non-sticky headers that scroll with the content; the timeline header
        // decoration is removed first so only one header set is drawn.
        if (!isTimeline) {
            transactionsHeaderAdapter = new TransactionsHeaderAdapter(operationHistoricList);
            stickyHeadersBuilder = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(operationsListView.getRecyclerView())
                    .setStickyHeadersAdapter(transactionsHeaderAdapter)
                    .setSticky(false)
                    .build();

            operationsListView.removeItemDecoration(timelineHeadersBuilder);
            operationsListView.addItemDecoration(stickyHeadersBuilder);

        } else {
            operationsListView.removeItemDecoration(stickyHeadersBuilder);
            if (isTimeline) {
                timelineHeaderAdapter = new NewTimelineHeaderAdapter((NewBaseActivity) getActivity(),
                        operationHistoricList);
                timelineHeadersBuilder = new StickyHeadersBuilder()
                        .setAdapter(adapter)
                        .setRecyclerView(operationsListView.getRecyclerView())
                        .setStickyHeadersAdapter(timelineHeaderAdapter)
                        .setSticky(false)
                        .build();
                operationsListView.addItemDecoration(timelineHeadersBuilder);
            } else {
                operationsListView.removeItemDecoration(timelineHeadersBuilder);
            }
        }
    }

    private void getOperationDetail(String operationId) {

        // Tagged with the same component id as all other requests from this fragment.
        final Integer id = COMPONENT_TAG;
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(id, null, operationId);
        operationHistoricPresenter.getOperationDetails(operationDetailsInput);
        // The loading overlay is hidden again by both the details success callback and the details
        // failure callback.
        rootView.showLoadingView();
    }

    public static NewTransactionsHistoryFragment newInstance() {
        return new NewTransactionsHistoryFragment();
    }

    private void showWarningMessage() {
        String warningTitle, warningMessage;

        warningTitle = getResources().getString(R.string.warning_warning);
        warningMessage = getResources().getString(R.string.general_transactions_empty_list_message);
        showWarningMessage(rootView, warningMessage, warningTitle);
    }

    private void updateFilterText() {
        // Fills the transaction_history string with the displayed start and end dates; it runs
        // after every request, so the bar shows the range just requested.
        String filterText = getResources().getString(R.string.transaction_history, requestStartDateToDisplay, requestEndDateToDisplay);

        if (filterTextView != null) {
            filterTextView.setText(filterText);
            filterTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the operations toolbar group and wires its search icon to openFilter and its layout
     * icon to the timeline/list toggle.
     */
    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        if (getActivity() == null) {
            return;
        }

        View vOptions = getActivity().findViewById(R.id.toolbar_container_operations_historic);

        if (vOptions != null) {
            vOptions.setVisibility(View.VISIBLE);
        }
        ImageView toolbarSearch = (ImageView) vOptions.findViewById(R.id.toolbar_search);

        toolbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        final ImageView toolbarChangeView = (ImageView) vOptions.findViewById(R.id.toolbar_change_view);
        toolbarChangeView.findViewById(R.id.toolbar_change_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only works once accounts have loaded, because
                // responseCheckingAccounts is set only in onGetCurrentAccountsSuccess.
                if(responseCheckingAccounts != null)
                {
                    isTimeline = !isTimeline;

                    if (isTimeline) {
                        // The icon shows the layout the next tap switches to: list while in
                        // timeline, timeline while in list.
                        toolbarChangeView.setImageResource(R.drawable.navbar_view_list);
                    } else {
                        toolbarChangeView.setImageResource(R.drawable.navbar_view_timeline);
                    }
                    createAdapter();
                }
            }
        });
    }

    /**
     * Builds and sends the history request from the current filter and paging fields, then
     * refreshes the filter text. An empty or null amount string means no bound on that side. A
     * non-numeric one makes the BigDecimal constructor throw NumberFormatException.
     */
    protected void getOperationsHistoricList() {
        OperationHistoricFilterInput historicOperationsInput;

        // Both the cached filter response and the whole cache are cleared first, so each page,
        // refresh or search is fetched again rather than served from cache.
        NetworkService.cleanResponseFromCache("private/operations/operationsFilter");
        NetworkService.cleanCache();

        final Integer id = COMPONENT_TAG;

        BigDecimal minAmount = null;
        BigDecimal maxAmount = null;

        if (!TextUtils.isEmpty(initAmountString)) {
            minAmount = new BigDecimal(initAmountString);
        }

        if (!TextUtils.isEmpty(finalAmountString)) {
            maxAmount = new BigDecimal(finalAmountString);
        }

        // Dates are stored in display format and converted to server format only here; the page
        // number and page size go in alongside the amount bounds, account and login flag.
        historicOperationsInput = new OperationHistoricFilterInput(id, null, stateOption,
                GlobalizationDateUtils.convertDisplayStartDateToServer(requestStartDate),
                GlobalizationDateUtils.convertDisplayEndDateToServer(requestEndDate),
                page, RECORDS_PER_REQUEST, minAmount, maxAmount, selectedAccount, noLogin);
        operationHistoricPresenter.getOperationHistoricFilter(historicOperationsInput);
        updateFilterText();
    }

    /**
     * The position indexes operationHistoricList directly. isOperationOpen blocks repeat taps and
     * is cleared by the details failure callback, the details dialog closing, onCreateView and
     * onResume.
     */
    @Override
    public void getTransactionPosition(int position) {
        if (!isOperationOpen) {
            isOperationOpen = true;
            selectedOperation = operationHistoricList.get(position);
            getOperationDetail(selectedOperation.getOperationId());
        }
    }

    /**
     * When a retained adapter exists it is only reattached to the new list view. Otherwise this is
     * the first load: it shows the loading overlay and requests accounts, statuses and the first
     * page.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (adapter != null) {
            operationsListView.setAdapter(adapter);
        } else {
            // A retained operation list without an adapter is shown right away while fresh data
            // loads.
            if (operationHistoricList != null) {
                createAdapter();
            }

            rootView.showLoadingView();
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            currentAccountsListPresenter.getCurrentAccounts(baseInput);
            operationHistoricPresenter.getOperationStatusIn(baseInput);
            getOperationsHistoricList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default range runs from the date returned by now.minusMonths(12) up to today; the request
        // strings and the displayed strings are built from the same two DateTime values.
        DateTime now = new DateTime();
        // The request dates keep the display format from DateUtils; getOperationsHistoricList
        // converts them for the server.
        requestEndDate = DateUtils.getDateStringToDisplay(now);
        requestEndDateToDisplay =
                MobileDateUtils.formatDateToMediumFormatString(now.toDate());
        DateTime monthBefore = now.minusMonths(12);
        requestStartDate = DateUtils.getDateStringToDisplay(monthBefore);
        requestStartDateToDisplay =
                MobileDateUtils.formatDateToMediumFormatString(monthBefore.toDate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_transactions_history, container, false);
        // The loading overlay starts hidden; onActivityCreated shows it when the first requests go
        // out.
        rootView.hideLoadingView();
        emptyView = rootView.findViewById(R.id.empty_view);

        operationsListView = (SuperRecyclerView) rootView.findViewById(R.id.transactions_list);
        operationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh calls onRefresh on this fragment.
        operationsListView.setRefreshListener(this);
        operationsListView.setRefreshingColorResources(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);
        // Created once per view and reused, so createAdapter and the response handler can remove
        // the same instance they added.
        dividerDecoration = new SimpleDividerItemDecoration(getActivity());
        // Registers onMoreAsked as this list's load-more callback.
        operationsListView.setupMoreListener(this, 10);

        filterTextView = (TextView) rootView.findViewById(R.id.filters_message_tv);
        filtersBarContainer = rootView.findViewById(R.id.filters_search_bar);
        filtersBarContainer.setVisibility(View.GONE);
        // Reset so a recreated view accepts item taps again.
        isOperationOpen = false;
        return rootView;
    }

    @Override
    public void onGenericDetailsDialogClose() {
        isOperationOpen = false;
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj errorObj) {
    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts responseData) {
        if (responseData != null) {

            List<GenericAccount> listGenericAccountService;

            responseCheckingAccounts = new ArrayList<>();

            listGenericAccountService = responseData.getResult().getGenericAccount();
            Collections.sort(listGenericAccountService);

            for (GenericAccount genericAccountService : listGenericAccountService) {
                responseCheckingAccounts.add(genericAccountService);
            }
        }
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {

    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        // Clearing the guard lets the user tap an item again after a failed details request.
        rootView.hideLoadingView();
        isOperationOpen = false;
    }

    /**
     * Wraps the tapped operation and its fetched details in an OperationHelper and opens
     * GenericDetailsActivity with it, marking the amount as uncoloured. isOperationOpen stays true
     * here; onResume clears it on return.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseData) {

        rootView.hideLoadingView();
        OperationHelper helper = new OperationHelper(selectedOperation, false, responseData.getResult());

        Intent intent = new Intent(getActivity(),
                GenericDetailsActivity.class);
        intent.putExtra("objectDetails", helper);
        intent.putExtra("noColorAmount", true);
        startActivity(intent);
    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Stores the status list that openFilter and onSearchClicked use, plus an array of its
     * descriptions in the same order.
     */
    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseData) {
        if (responseData != null) {
            if (responseData.getResult() != null) {
                operationStatusInList = responseData.getResult().getOperations();
                statusInArray = new String[operationStatusInList.size()];
                for (int i = 0; i < operationStatusInList.size(); i++) {
                    statusInArray[i] = operationStatusInList.get(i).getDescription();
                }
            }
        }
    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj errorObj) {
        rootView.hideLoadingView();
        // INVISIBLE, unlike GONE, keeps the list's layout space while the warning is shown.
        operationsListView.setVisibility(View.INVISIBLE);
        showWarningMessage();
    }

    /**
     * With records, a later page appends to the list and notifies the adapter, while the first
     * load, a refresh or a search replaces the list and rebuilds the adapter and decorations. With
     * zero records it builds an adapter over an empty list, then hides the list and warns. A null
     * response goes straight to the warning. For example, page 1 returns 30 and load-more brings
     * page 2 with refreshData false, so the list grows to 60.
     */
    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseData) {
        rootView.hideLoadingView();
        emptyView.setVisibility(View.GONE);

        if (responseData != null) {
            final ResponseOperationsList.ResponseOperationHistoricResult result = responseData.getResult();

            // Taken from every response, including later pages, so onMoreAsked always compares
            // against the latest count.
            pageCount = result.getPageCount();

            if (result.getRecordCount() > 0) {
                operationsListView.setVisibility(View.VISIBLE);

                if (operationHistoricList != null && !refreshData) {
                    operationHistoricList.addAll(result.getOperationList());
                } else {
                    operationHistoricList = new ArrayList<>(result.getOperationList());
                }

                // Appending keeps the existing adapter and decorations and only notifies the
                // adapter.
                if (adapter != null && !refreshData) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Both header decorations and the divider are removed before createAdapter
                    // adds the ones for the current layout, so none are drawn twice.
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
                    // Stops any load-more spinner left running before the list is rebuilt.
                    operationsListView.hideMoreProgress();
                    operationsListView.removeItemDecoration(dividerDecoration);
                    createAdapter();
                }

                // Returning here skips the hide-and-warn steps below, which only the empty and
                // null cases reach.
                return;
            } else {
                // Keeps the adapter backed by an empty list; the list-mode titles stay hidden
                // because the list is empty.
                operationHistoricList = new ArrayList<>();
                createAdapter();
            }
        }

        operationsListView.setVisibility(View.GONE);
        showWarningMessage();
    }

    /**
     * Requests the next page while more remain. With pageCount 4, a call at page 2 asks for page
     * 3, and a call at page 4 only hides the spinner. A null or zero pageCount stops load-more.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int reachLessThanNumber, int position) {

        if (pageCount != null && pageCount > 0) {
            if (page < pageCount) {
                page++;
                // Appending mode, so the response adds to the list rather than replacing it.
                refreshData = false;
                getOperationsHistoricList();
            } else {
                operationsListView.hideMoreProgress();
            }
        } else {
            operationsListView.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page, pageCount and refreshData makes the response replace the list from page
        // 1.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retaining the instance keeps fields and the adapter across activity recreation, which is
        // why onActivityCreated can take its reattach branch.
        setRetainInstance(true);
        setActionBarTitle(getTitleCurrentPage());
        // Clears the tap guard when returning from GenericDetailsActivity.
        isOperationOpen = false;
    }

    /**
     * Reads the dialog results by index in the order openFilter adds them: 0 dates, 1 amounts, 2
     * account display number, 3 status description, 4 login switch. A null result clears its
     * filter, except the login switch, which keeps its previous value.
     */
    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> genericFilterResults) {
        if (genericFilterResults == null) {
            return;
        }

        if(genericFilterResults.get(0).getResult() != null)
        {
            ArrayList<String> dates = new ArrayList<>();
            dates = (ArrayList<String>) genericFilterResults.get(0).getResult();
            // Index 0 is the start date and index 1 the end date, both in display format; the
            // display strings are rebuilt in medium format.
            requestStartDate = dates.get(0);
            requestStartDateToDisplay =
                    MobileDateUtils.formatStringDateToMediumFormat(GlobalizationDateUtils.convertDisplayStartDateToServer(requestStartDate));
            requestEndDate = dates.get(1);
            requestEndDateToDisplay =
                    MobileDateUtils.formatStringDateToMediumFormat(GlobalizationDateUtils.convertDisplayStartDateToServer(requestEndDate));
        }
        else
        {
            requestStartDate = null;
            requestEndDate = null;
        }

        if(genericFilterResults.get(1).getResult() != null)
        {
            ArrayList<String> amounts = new ArrayList<>();
            amounts = (ArrayList<String>) genericFilterResults.get(1).getResult();
            initAmountString = amounts.get(0);
            finalAmountString = amounts.get(1);
        }
        else
        {
            initAmountString = null;
            finalAmountString = null;
        }

        String accountDisplayNumber = null;

        if(genericFilterResults.get(2).getResult() != null)
        {
            accountDisplayNumber = (String) genericFilterResults.get(2).getResult();
        }

        // The "All" entry means no account filter. Any other display number is matched against the
        // loaded accounts to find its transactional number. If nothing matches, the previous
        // selectedAccount stays.
        if (!TextUtils.isEmpty(accountDisplayNumber) && accountDisplayNumber.equals(getResources().getString(R.string.general_all))) {
            selectedAccount = null;
        } else {
            for (GenericAccount genericAccount : responseCheckingAccounts) {
                if (accountDisplayNumber.equals(genericAccount.getDisplayAccountNumber())) {
                    selectedAccount = genericAccount.getTransactionalAccountNumber();
                }
            }
        }

        String state = null;
        if(genericFilterResults.get(3).getResult() != null)
        {
            state = (String) genericFilterResults.get(3).getResult();
        }

        // The chosen description is mapped back to its status code; if no description matches, the
        // previous stateOption stays, and an empty choice clears it.
        if (!TextUtils.isEmpty(state)) {
            for (int i = 0; i < operationStatusInList.size(); i++) {
                if (operationStatusInList.get(i).getDescription().equals(state)) {
                    stateOption = operationStatusInList.get(i).getOperationStatus();
                }
            }
        } else {
            stateOption = null;
        }

        if(genericFilterResults.get(4).getResult() != null)
        {
            int loginOnFilter = (Integer) genericFilterResults.get(4).getResult();
            // Any non-zero switch value, such as the 1 that openFilter uses for yes, sets noLogin
            // to true.
            noLogin = loginOnFilter != 0;
        }

        // A new search restarts paging and replaces the list, the same as a pull-to-refresh.
        page = 1;
        pageCount = null;
        refreshData = true;
        getOperationsHistoricList();
    }

    /**
     * Builds five filters, each preloaded with the current values, in the order onSearchClicked
     * reads them: date range, amount range, account, status and login switch. It shows them in
     * GenericFilterDialog and adds a top warning when statuses failed to load.
     */
    public void openFilter() {

        ArrayList<GenericFilterObject> filterObjects = new ArrayList<>();

        GenericFilterObject filterObjectDate = new GenericFilterObject(FILTER_DATE_ACTION,
                getString(R.string.my_accounts_search_transaction_filter_title),
                getResources().getString(R.string.transaction_history_date_from),
                getResources().getString(R.string.general_to),
                requestStartDate, requestEndDate);
        filterObjects.add(filterObjectDate);

        GenericFilterObject filterObjectAmount = new GenericFilterObject(FILTER_AMOUNT_ACTION,
                "",
                getResources().getString(R.string.general_amount),
                getResources().getString(R.string.general_to),
                initAmountString, finalAmountString);
        filterObjects.add(filterObjectAmount);

        // Two parallel lists: values holds the shown text (name - display number) and finalValues
        // holds what is returned (display number only). Both start with "All", so account i sits
        // at position i+1. For example, when selectedAccount matches the second loaded account,
        // selectedAccountIndex becomes 2.
        ArrayList<String> values = new ArrayList<>();
        ArrayList<String> finalValues = new ArrayList<>();
        finalValues.add(getResources().getString(R.string.general_all));
        values.add(getResources().getString(R.string.general_all));
        int selectedAccountIndex = 0;

        if (responseCheckingAccounts != null) {
            int index = 1;
            for (GenericAccount genericAccount : responseCheckingAccounts) {
                values.add(genericAccount.getAccountName() + " - " + genericAccount.getDisplayAccountNumber());
                finalValues.add(genericAccount.getDisplayAccountNumber());

                if (!TextUtils.isEmpty(selectedAccount) &&
                        selectedAccount.equals(genericAccount.getTransactionalAccountNumber())) {
                    selectedAccountIndex = index;
                }
                index++;
            }
        }

        GenericFilterObject filterObjectAccount = new GenericFilterObject(FILTER_LIST,
                getResources().getString(R.string.transaction_history_account_number),
                values, finalValues, selectedAccountIndex);
        filterObjects.add(filterObjectAccount);

        values = new ArrayList<>();
        int selectedIndex = 0;

        // Status descriptions serve as both the shown and the returned values; onSearchClicked
        // maps them back to codes. The selected index stays 0 when nothing matches.
        if (operationStatusInList != null) {
            int i = 0;
            for (int index = 0; index < operationStatusInList.size(); index++) {
                values.add(operationStatusInList.get(index).getDescription());
                if (!TextUtils.isEmpty(stateOption) &&
                        stateOption.equals(operationStatusInList.get(index).getOperationStatus())) {
                    selectedIndex = i;
                }
                i++;
            }
        }

        filterObjectAccount = new GenericFilterObject(FILTER_LIST,
                getResources().getString(R.string.general_status),
                values, values, selectedIndex);
        filterObjects.add(filterObjectAccount);

        filterObjectAccount = new GenericFilterObject(FILTER_SWITCH,
                getResources().getString(R.string.transaction_history_see_login),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                (noLogin) ? 1 : 0);
        filterObjects.add(filterObjectAccount);

        GenericFilterDialog genericFilterDialog = GenericFilterDialog.showGenericFilter(this, getResources().getString(R.string.my_accounts_search_transaction_filter_title),
                getResources().getString(R.string.general_filter), filterObjects);
        genericFilterDialog.show(getFragmentManager(), GenericFilterDialog.TAG);

        // The dialog has already been shown; this warning only signals that its status list is
        // empty.
        if (operationStatusInList == null ||
                operationStatusInList.isEmpty()) {

            String message = getResources().getString(R.string.error_generic_server_error_message);

            showDialogTopWarningMessageNoTitle(message);
        }
    }

    /**
     * Type codes passed as the first argument of each GenericFilterObject to choose its kind in
     * the filter dialog.
     */
    private static final int FILTER_AMOUNT_ACTION = 678968;
    private static final int FILTER_DATE_ACTION = 654986;
    private static final int FILTER_LIST = 659874;
    private static final int FILTER_SWITCH = 235341;
}

/*
 * Shows a paged, filterable list of transactions for one account and opens cheque images on
 * request. onCreate seeds a 30-day window ending now with descending order, and onCreateView wires
 * the list and then either loads the first page or rebuilds from a list it already holds. Every
 * request goes through getTransactions into getCustomAccountTransactions, which hands an input
 * built from the date window and filter fields to the transactions presenter. The success and
 * failure callbacks then update the list, the paging cursor, the empty view and the floating share
 * menu. Refresh, end-of-list paging and the filter dialog each reset or advance pageIndex and
 * hasMorePages before requesting; isRefreshing suppresses the loading overlay and makes the next
 * success replace rather than append.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import android.content.Intent;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.AccountTransactionsListViewAdapter;
import ca.com.melvono.celero.adapters.AccountsTransactionsHeaderAdapter;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.components.shortcuts.ShortcutsShareFragment;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageInput;
import ca.com.melvono.celero.objects.ChequeImage.ChequeImageResult;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ChequeImagePresenter;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ChequeImageView;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ShowChequeActivity;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.ArrayList;
import java.util.Date;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import listeners.ListActionsView;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import textutils.StringUtils2;

public class AccountTransactionsFragment extends NewBaseFragment implements AccountTransactionsView, ListActionsView, GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener, ChequeImageView, AccountTransactionsListViewAdapter.ChequeImageListener {
    public static final String SORT_ORDER_ASCENDING = "ASC";
    public static final String SORT_ORDER_DESCENDING = "DESC";
    private static final String PRIVATE_CUSTOM_ACCOUNTS_TRANSACTIONS = "private/custom/accounts/transactions";
    private static final String TIME_UNIQUE_ID = "TimeUniqueId";
    /**
     * This is set on each transactions request input through setComponentTag. Because it is the
     * class hash code, it is the same for every instance of this fragment.
     */
    private static final Integer COMPONENT_TAG = AccountTransactionsFragment.class.hashCode();
    private static final String ACCOUNT_NUMBER_TAG = "accountNumber";

    @InjectPresenter
    AccountTransactionsPresenter customCurrentAccountsTransactionsPresenter;
    @InjectPresenter
    ChequeImagePresenter chequeImagePresenterPresenter;

    /**
     * A failed load sets this to true and a successful one sets it to false. It gates both the
     * floating menu and the tap-to-retry on the empty view.
     */
    private boolean serviceError = false;

    private String accountNumber;
    /**
     * Paging cursor sent with the next request. It is reset to 0 on refresh and on a new filter
     * search. After each successful page it is replaced by a TimeUniqueId property read from the
     * response, not incremented.
     */
    private int pageIndex = 0;
    /**
     * Sent as the page size, then overwritten after each successful page with the response count.
     */
    private int pageSize = 20;
    /**
     * Only a successful response sets this to true, and onMoreAsked requests again only while it
     * is true.
     */
    private boolean hasMorePages = false;
    /**
     * Stays true from onRefresh until the next successful load rebuilds the list. While it is
     * true, showLoading and hideLoading leave the overlay alone.
     */
    private boolean isRefreshing = false;

    private SuperRelativeLayout rootView;
    private SuperRelativeLayout superContainerView;
    private SuperRecyclerView superRecyclerView;
    private View emptyView;
    private AccountTransactionsListViewAdapter adapter;
    private AccountsTransactionsHeaderAdapter headerAdapter;
    /**
     * Backing list shared by the row adapter and the header adapter. If it is null when the view
     * is created, a first request is sent instead of repopulating.
     */
    private ArrayList<AccountTransaction> accountTransactions;

    /**
     * Raw window bounds. Requests read them through getRequestStartDate and getRequestEndDate,
     * which stretch them to whole days.
     */
    private DateTime requestStartDate = null;
    private DateTime requestEndDate = null;

    private StickyHeadersItemDecoration stickyHeadersItemDecoration;

    /**
     * Holds the display text of the chosen sort option, not ASC or DESC. getTransactions maps it
     * by comparing it with the ascending label.
     */
    private String orderDateSelected;

    /**
     * Lower bound handed to the date-range picker. It stays null while the activity reports no
     * core date.
     */
    private Date minDate;

    /**
     * Keyword filter values from the statement section of the filter dialog. Null means unset. All
     * of them are resent unchanged on every request, including paging, refresh and retry.
     */
    private String category;
    private String description;
    private Double amount;
    private String chequeNumber;
    private Integer confirmationNumber;

    private ImageView filterTransactionsIcon;

    private Favourite selectedFavourite;

    // bottom menu
    private final boolean isWithShare = true;
    private final FloatingActionShortcutsManager.BottomBarEmailType emailType = null;
    private final FloatingActionShortcutsManager.BottomBarPDFType pdfType = null;

    private final EmailAttachmentObject emailAttachmentObject = null;
    private final EmailOperationObject emailOperationObject = null;
    private final PDFAccountDetailsObject pdfAccountDetailsObject = null;
    private final PDFAccountTransactionObject pdfAccountTransactionObject = null;

    public AccountTransactionsFragment() {
    }

    /**
     * Runs only while the last load did not fail. It captures the account, the widened date window
     * and the current pageIndex and pageSize at the moment of the call, and shows a floating
     * button with favourite, PDF-share and system-share tabs.
     */
    private void createNavigateToBottomMenu() {
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> tabs = new ArrayList<>();
            tabs.add(FloatingActionShortcutsManager.BottomBarButtonType.UseFavourite);
            tabs.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            tabs.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

            // Each call builds a new local object with the current values, so calling again after
            // each page refreshes what the menu carries.
            PDFAccountTransactionObject pdfAccountTransactionObject = new PDFAccountTransactionObject(
                    accountNumber,
                    getRequestStartDate(),
                    getRequestEndDate(),
                    pageIndex,
                    pageSize,
                    getResources().getString(R.string.pdf_transactions_chequing_account),
                    ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCheckingAccount);

            showFloatingActionButton(FloatingActionShortcutsManager.newInstance(
                    new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(tabs,
                            EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                            FloatingActionShortcutsManager.BottomBarPDFType.TransactionsPDF,
                            null, null, null, pdfAccountTransactionObject, null, null, null),
                    R.drawable.ic_sc_float_main_details));
        }
    }

    /**
     * Single entry point for all transaction requests. For example, the default descending label
     * set in onCreate is not the ascending label, so isDateOrder is false and "DESC" is sent. Any
     * text other than the ascending label also yields "DESC".
     */
    private void getTransactions(String tempAccountNumber, int tempPageSize, int tempPageIndex, String category,
                                 Double amount, String description, String cheque, Integer confirmation) {
        // The comparison ignores case, so a label with different capitalisation still counts as
        // ascending.
        boolean isDateOrder = orderDateSelected.equalsIgnoreCase(getString(R.string.filter_order_by_date_ascending));
        getCustomAccountTransactions(tempAccountNumber, tempPageSize, tempPageIndex, category,
                amount, description, cheque, confirmation,
                isDateOrder ? SORT_ORDER_ASCENDING : SORT_ORDER_DESCENDING);
    }

    /**
     * The account number goes into the arguments bundle under ACCOUNT_NUMBER_TAG, and onCreate
     * reads it back. Arguments are kept when the framework recreates the fragment.
     */
    public static AccountTransactionsFragment newInstance(String accountNumber) {
        AccountTransactionsFragment fragment = new AccountTransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_NUMBER_TAG, accountNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves the list untouched when accountTransactions is null or empty. Otherwise it builds a
     * new adapter and header adapter over the same list object, so later appends to that list show
     * up after notifyDataSetChanged.
     */
    private void populateList() {
        if (accountTransactions != null && !accountTransactions.isEmpty()) {
            adapter = new AccountTransactionsListViewAdapter(R.layout.adapter_account_transactions, accountTransactions, this);
            adapter.setHasStableIds(true);
            superRecyclerView.setAdapter(adapter);
            headerAdapter = new AccountsTransactionsHeaderAdapter(getContext(), accountTransactions);
            // The previous sticky-header decoration is removed before a new one is added.
            // Otherwise two decorations would both draw headers over the same rows.
            if (stickyHeadersItemDecoration != null) {
                superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
            }
            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(adapter)
                    .setRecyclerView(superRecyclerView.getRecyclerView())
                    .setStickyHeadersAdapter(headerAdapter, false).build();
            superRecyclerView.addItemDecoration(stickyHeadersItemDecoration);
        }
        if (adapter != null) adapter.getItemCount();
    }

    /**
     * Save minimum date for comparison
     */
    private void setMinDate() {
        // set 2 years limit
        Date currentDateFromService = ((PrivateActivityWithNavigation) requireActivity()).getCoreDate();
        // The value comes from the activity's core date plus one day, passed through
        // dateMinusYears with -2. The requireActivity cast throws ClassCastException if the host
        // is not a PrivateActivityWithNavigation. With no core date, the old minDate is kept.
        if (currentDateFromService != null) {
            minDate = MobileDateUtils.dateMinusYears(MobileDateUtils.datePlusDays(currentDateFromService, 1), -2);
        }
    }

    /**
     * Builds a blocking single-button dialog whose close button reads OK, tagged with the dialog
     * class simple name.
     */
    private void showErrorPopup(String errorMessage) {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(errorMessage);
        celeroDialogBuilder.setCloseButtonText(getString(R.string.celero_ok));
        CeleroDialog celeroDialog = celeroDialogBuilder.build();
        celeroDialog.setSingleButton(true);
        celeroDialog.setBlockDialog(true);
        celeroDialog.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * Clears any cached response for the transactions path and hides the empty view before
     * building the request. The dates sent are the widened window. For example, a start at 10:15
     * is sent as 00:00:00 of that day and an end at 10:15 as 23:59:59 of its day.
     */
    public void getCustomAccountTransactions(String accountNumber, Integer pageSize, Integer pageIndex, String category,
                                             Double amount, String description, String chequeNumber, Integer confirmationNumber, String orderByDateType) {
        NetworkService.cleanResponseFromCache(PRIVATE_CUSTOM_ACCOUNTS_TRANSACTIONS);
        emptyView.setVisibility(View.GONE);
        AccountTransactionsInput input = new AccountTransactionsInput(accountNumber, pageSize, pageIndex,
                GlobalizationDateUtils.convertDateStringToServer(getRequestStartDate().toDate()),
                GlobalizationDateUtils.convertDateStringToServer(getRequestEndDate().toDate()),
                category, amount, description, chequeNumber, confirmationNumber, orderByDateType);
        input.setComponentTag(COMPONENT_TAG);
        customCurrentAccountsTransactionsPresenter.getAccountTransactions(input);
    }

    public String getEndDateDisplay() {
        // The display getters format the raw fields. They show only the date, so the text matches
        // the widened bounds that are sent.
        return MobileDateUtils.formatDateToMediumFormatString(this.requestEndDate.toDate());
    }

    public DateTime getRequestEndDate() {
        // Joda DateTime is immutable, so withTime returns a new value and leaves requestEndDate
        // unchanged. Setting 23:59:59.000 takes in the whole last day of the window.
        return requestEndDate.withTime(23, 59, 59, 0);
    }

    public DateTime getRequestStartDate() {
        // Moves the start to midnight in the DateTime's own zone, again without changing the
        // field.
        return requestStartDate.withTimeAtStartOfDay();
    }

    public String getStartDateDisplay() {
        return MobileDateUtils.formatDateToMediumFormatString(this.requestStartDate.toDate());
    }

    @Override
    public void hideLoading() {
        // Does nothing while a swipe refresh is running, matching showLoading. It also hides the
        // container overlay when that view exists.
        if (!isRefreshing) {
            rootView.hideLoadingView();
            if (superContainerView != null) {
                superContainerView.hideLoadingView();
            }
        }
    }

    @Override
    public void onChequeImageFailed(String error, ErrorObj errorObj) {
        // Hides the overlay that onClickChequeImage showed, then reports the error text in a
        // dialog.
        hideLoading();
        showErrorPopup(error);
    }

    @Override
    public void onChequeImageSuccess(ChequeImageResult result) {
        hideLoading();
        // Opens the viewer only when at least one side of the cheque image is present. The other
        // extra may then be null.
        if (result != null && (result.result.backImage != null || result.result.frontImage != null)) {
            Intent intent = new Intent(getActivity(), ShowChequeActivity.class);
            intent.putExtra("EXTRA_CHEQUE_FRONT", result.result.frontImage);
            intent.putExtra("EXTRA_CHEQUE_BACK", result.result.backImage);
            startActivity(intent);
        } else {
            showErrorPopup(getString(R.string.account_transaction_cheque_image_error));
        }
    }

    @Override
    public void onClickChequeImage(AccountTransaction accountTransaction, String chequeTransactionId, String chequeNumber) {
        showLoading();
        ChequeImageInput input = new ChequeImageInput();
        input.accountNumber = accountTransaction.getTransactionalAccountNumber();
        if (StringUtils2.isNotEmpty(accountTransaction.getCreditValue()) && !accountTransaction.getCreditValue().equals("0.0")) {
            input.amount = MobileCurrencyUtils.convertAmountStringToAmountDouble(accountTransaction.getCreditValue(), accountTransaction.getCurrency());
        } else if (StringUtils2.isNotEmpty(accountTransaction.getDebitValue()) && !accountTransaction.getDebitValue().equals("0.0")) {
            input.amount = MobileCurrencyUtils.convertAmountStringToAmountDouble(accountTransaction.getDebitValue(), accountTransaction.getCurrency());
        }
        input.date = accountTransaction.getValueDateTime();
        input.traceNumber = chequeTransactionId;
        input.chequeNumber = chequeNumber;
        chequeImagePresenterPresenter.getChequeImages(input);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestEndDate = new DateTime();
        requestStartDate = requestEndDate.minusDays(30);
        if (getArguments() != null) {
            accountNumber = this.getArguments().getString(ACCOUNT_NUMBER_TAG);
        }
        orderDateSelected = getString(R.string.filter_order_by_date_descending);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);

        superContainerView = rootView.findViewById(R.id.super_rl_container);
        emptyView = rootView.findViewById(R.id.empty_view);

        // This must come after inflation because it looks up its text view inside rootView, and it
        // reads the dates set in onCreate.
        updateFilterText();

        superRecyclerView = rootView.findViewById(R.id.product_movements_lv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.shape_account_transactions_list_divider)));
        // Registers onMoreAsked as this fragment's load-more callback with the argument 10, and
        // onRefresh as the swipe handler.
        superRecyclerView.setupMoreListener(this, 10);
        superRecyclerView.setRefreshListener(this);

        superRecyclerView.setRefreshingColorResources(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);

        filterTransactionsIcon = rootView.findViewById(R.id.filter_transactions_icon);

        // If the instance still holds a list from an earlier view, the list is rebuilt without a
        // network call. Otherwise the first page is requested with the current cursor and filters.
        if (accountTransactions == null) {
            getTransactions(accountNumber, pageSize, pageIndex,
                    category, amount, description, chequeNumber, confirmationNumber);
        } else populateList();

        filterTransactionsIcon.setOnClickListener((e) -> openFilter());
        return rootView;
    }


    @Override
    public void onCurrentAccountTransactionsFailed(String error, ErrorObj errorObj) {
        serviceError = true;
        if (!error.equals("OK")) {
            cleanFloatingActionButton();
            TextView acuEmptyView = emptyView.findViewById(R.id.acu_empty_view_title);
            acuEmptyView.setText(R.string.my_accounts_transactions_empty_list);
            emptyView.setVisibility(View.VISIBLE);
            superRecyclerView.getSwipeToRefresh().setRefreshing(false);
            superRecyclerView.setVisibility(View.GONE);
        }

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceError) {
                    getTransactions(accountNumber, pageSize, pageIndex, category, amount, description, chequeNumber, confirmationNumber);
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions result) {
        if (!isVisible()) {
            return;
        }
        serviceError = false;
        if (result != null && result.getResult() != null && result.getResult().getHasMorePages() != null &&
                result.getResult().getAccountTransactions() != null && !result.getResult().getAccountTransactions().isEmpty()) {
            superRecyclerView.setVisibility(View.VISIBLE);

            // The first load or a refresh replaces the list reference with the response list,
            // which the cast requires to be an ArrayList. Paging appends to the existing list. A
            // filter search empties the list but keeps the reference, so its results are appended.
            if (accountTransactions == null || isRefreshing) {
                accountTransactions = (ArrayList<AccountTransaction>) result.getResult().getAccountTransactions();
            } else {
                accountTransactions.addAll(result.getResult().getAccountTransactions());
            }
            hasMorePages = result.getResult().getHasMorePages();
            // For example, a count of 20 reads the transaction at index 19. If that item's
            // TimeUniqueId property holds an integer string, it becomes the next pageIndex; if it
            // has no such property, pageIndex keeps its value.
            pageSize = result.getResult().getCount();
            for (ExtendedPropertie propertie : result.getResult().getAccountTransactions().get(pageSize - 1).getExtendedProperties()) {
                if (propertie.getiD().equalsIgnoreCase(TIME_UNIQUE_ID)) {
                    pageIndex = Integer.parseInt(propertie.getValue());
                }
            }
            // On a first load or refresh, isRefreshing is cleared here, the old decoration and
            // rows are removed, the paging spinner is stopped and the list is rebuilt. Otherwise
            // the adapter already shares the grown list, so notifying it is enough.
            if (adapter == null || isRefreshing) {
                isRefreshing = false;
                if (stickyHeadersItemDecoration != null) {
                    superRecyclerView.removeItemDecoration(stickyHeadersItemDecoration);
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                superRecyclerView.hideMoreProgress();
                populateList();
            } else {
                adapter.notifyDataSetChanged();
            }
            // The menu is rebuilt after every successful page, so it carries the newest cursor.
            createNavigateToBottomMenu();
        } else {
            // An empty or incomplete response shows the same empty state as a failure, but leaves
            // serviceError false, so tapping does not retry.
            cleanFloatingActionButton();
            TextView acuEmptyView = emptyView.findViewById(R.id.acu_empty_view_title);
            acuEmptyView.setText(R.string.my_accounts_transactions_empty_list);
            emptyView.setVisibility(View.VISIBLE);
            superRecyclerView.getSwipeToRefresh().setRefreshing(false);
            superRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating menu this fragment showed once the fragment itself is destroyed.
        cleanFloatingActionButton();
    }

    @Override
    public void onMoreAsked(int recyclerViewItemCount, int limit, int maxLastVisiblePosition) {
        // Requests the next page with the cursor taken from the last response only when the server
        // reported more pages. Otherwise it just stops the spinner.
        if (hasMorePages) {
            getTransactions(accountNumber, pageSize, pageIndex,
                    category, amount, description, chequeNumber, confirmationNumber);
        } else {
            superRecyclerView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        // Nulling the list makes the next success replace it. isRefreshing keeps the overlay
        // hidden in favour of the swipe spinner. Filters and the date window are kept.
        isRefreshing = true;
        pageIndex = 0;
        hasMorePages = false;
        accountTransactions = null;
        getTransactions(accountNumber, pageSize, 0,
                category, amount, description, chequeNumber, confirmationNumber);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> dateResult) {
        // A null list, or a null entry at any position, stops processing without a request.
        // Entries before a null one stay applied.
        if (dateResult == null) {
            return;
        }
        for (int i = 0; i < dateResult.size(); i++) {
            if (dateResult.get(i) == null) {
                return;
            }
            int type = dateResult.get(i).getFilterType();
            switch (type) {
                case GenericFilterDialog.INPUT_TYPE_DATE_RANGE:
                    // The date-range case reads its two display strings from element 0, which is
                    // where openFilter places the date-range section.
                    ArrayList<String> results = (ArrayList<String>) dateResult.get(0).getResult();
                    requestStartDate = DateUtils.getDateTimeFromDisplayString(results.get(0));
                    requestEndDate = DateUtils.getDateTimeFromDisplayString(results.get(1));
                    break;
                case GenericFilterDialog.INPUT_TYPE_STATEMENT: {
                    // Five strings in order: category, description, amount, cheque number and
                    // confirmation number. Category and description keep empty strings, while the
                    // other three become null when empty.
                    ArrayList<String> keywordResults = (ArrayList<String>) dateResult.get(1).getResult();
                    category = keywordResults.get(0);
                    description = keywordResults.get(1);
                    // For example, "12.50" is converted as a CAD amount and an empty string gives
                    // null.
                    amount = TextUtils.isEmpty(keywordResults.get(2)) ? null : MobileCurrencyUtils.convertAmountStringToAmountDouble(keywordResults.get(2), "CAD");
                    chequeNumber = TextUtils.isEmpty(keywordResults.get(3)) ? null : keywordResults.get(3);
                    // Integer.parseInt throws NumberFormatException on non-digit text.
                    confirmationNumber = TextUtils.isEmpty(keywordResults.get(4)) ? null : Integer.parseInt(keywordResults.get(4));
                    break;
                }
                case GenericFilterDialog.INPUT_TYPE_PICKER:
                    orderDateSelected = (String) dateResult.get(i).getResult();
                    break;
            }
        }
        // Rows are cleared and paging is reset, so the new search starts from page 0. The list is
        // cleared in place, so the next success appends into it and only notifies the existing
        // adapter.
        if (adapter != null) adapter.clear();
        if (headerAdapter != null) headerAdapter.clear();
        pageIndex = 0;
        hasMorePages = false;
        if (accountTransactions != null) accountTransactions.clear();
        getTransactions(accountNumber, pageSize, pageIndex, category, amount, description, chequeNumber, confirmationNumber);
        // Refreshes the header text to the new window right after sending the request.
        updateFilterText();
    }

    public void openFilter() {
        ArrayList<GenericFilterObject> dateFields = new ArrayList<>();

        // minDate is recomputed before each opening, so the picker bound follows the activity's
        // current core date.
        setMinDate();
        // The input types used here must match the cases in onSearchClicked. The date range
        // cannot go earlier than minDate.
        GenericFilterObject filterStartAndEndDateObj = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_DATE_RANGE, "", this.getResources().getString(R.string.general_from_uppercase), this.getResources().getString(R.string.general_to_capitalize), DateUtils.getDateStringToDisplay(getRequestStartDate()), DateUtils.getDateStringToDisplay(getRequestEndDate()), minDate);

        GenericFilterObject filterKeywordObj = new GenericFilterObject(GenericFilterDialog.INPUT_TYPE_STATEMENT, "", this.getResources().getString(R.string.filter_generic_statement_filter_floating_label));

        // Prefill order matters: category is set on its own, and filterDescription is overwritten
        // by description, amount, cheque number and confirmation number in turn. For example, with
        // description "rent" and cheque number "104", the field shows "104".
        if (category != null) {
            filterKeywordObj.category = category;
        }
        if (description != null) {
            filterKeywordObj.filterDescription = description;
        }
        if (amount != null) {
            filterKeywordObj.filterDescription = String.valueOf(amount);
        }
        if (chequeNumber != null) {
            filterKeywordObj.filterDescription = chequeNumber;
        }
        if (confirmationNumber != null) {
            filterKeywordObj.filterDescription = String.valueOf(confirmationNumber);
        }

        ArrayList<SelectionItem> selectionItems = new ArrayList<>();
        // There are two sort options, and each is marked selected when its label matches
        // orderDateSelected, ignoring case.
        selectionItems.add(new SelectionItem(getString(R.string.filter_order_by_date_descending), getString(R.string.filter_order_by_date_descending).equalsIgnoreCase(orderDateSelected)));
        selectionItems.add(new SelectionItem(getString(R.string.filter_order_by_date_ascending), getString(R.string.filter_order_by_date_ascending).equalsIgnoreCase(orderDateSelected)));
        GenericFilterObject orderType = new GenericFilterObject(this.getResources().getString(R.string.filter_order_by_date), orderDateSelected, EbkPickerView.PickerType.singleOption, GenericFilterDialog.INPUT_TYPE_PICKER, this.getResources().getString(R.string.filter_order_by_date), selectionItems, selectionItems);

        dateFields.add(filterStartAndEndDateObj);
        dateFields.add(filterKeywordObj);
        // Sections are added as date range, keyword and order, matching the element positions
        // onSearchClicked reads.
        dateFields.add(orderType);

        // This fragment is passed as the dialog listener, so applying the filter calls
        // onSearchClicked with the section results.
        GenericFilterDialog fd = GenericFilterDialog.showGenericFilter(getActivity(), this, dateFields, getString(R.string.filter_generic_statement_filter_floating_label), true, getString(R.string.filter_generic_statement_apply_filter_button_floating_label));
        fd.show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void showLoading() {
        // Only the root overlay is shown here, while hideLoading also hides the container overlay.
        if (!isRefreshing) {
            rootView.showLoadingView();
        }
    }

    protected void updateFilterText() {
        // Skipped when the fragment has no activity. Otherwise the history text is filled with the
        // raw window's start and end dates.
        if (getActivity() != null) {
            TextView filterText = rootView.findViewById(R.id.filters_message_tv);
            filterText.setText(getResources().getString(R.string.transaction_history, getStartDateDisplay(), getEndDateDisplay()));
            filterText.setVisibility(View.VISIBLE);
        }
    }

}

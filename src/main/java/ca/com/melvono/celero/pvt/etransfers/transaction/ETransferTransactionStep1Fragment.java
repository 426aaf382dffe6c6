/*
 * Shows the signed-in user's e-transfer transactions as a list with two tabs, history and pending.
 * Most shared state lives in the parent ETransferTransactionManager: the loaded list, page data,
 * content texts and the selected transaction. onCreate captures the manager, and onCreateView asks
 * for the content group. Both content callbacks then validate the e-transfer profile, and both
 * profile callbacks call buildView, which loads history or hides the tab switch. Results fill a
 * RecyclerView. A row tap or a preselected transaction in page data goes to the detail step
 * through manager.nextPage, and the search action reloads history for a chosen date range.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.GenericFilterDialog;
import ca.com.melvono.celero.controller.GenericFilterObject;
import ca.com.melvono.celero.controller.GenericFilterResult;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep1Fragment;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.objects.etransfer.TransactionResponse;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseFragment;
import ca.com.melvono.celero.pvt.etransfers.ETransfersBaseManager;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionSwitchEnum;
import ca.com.melvono.celero.pvt.etransfers.transaction.service.ETransferTransactionView;
import ca.com.melvono.celero.utils.CeleroConstants;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

public class ETransferTransactionStep1Fragment extends ETransfersBaseFragment implements OnTabSelectedListener,
        ETransferTransactionManager.HistoryInteracListener, GenericFilterDialog.GenericFilterDialogInterface,
        ETransferTransactionView, ContentGroupView, ETransferTransactionsListViewAdapter.ETransferTransactionAdapterInterface,
        ETransfersBaseManager.OnGetETransfersProfileInterface {

    /**
     * The binder assigns this field directly, which is why it is package-private.
     */
    @InjectPresenter
    ETransferTransactionPresenter eTransferTransactionPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * This is the parent fragment. It is cast in onCreate, so hosting this fragment under any
     * other parent fails with ClassCastException.
     */
    private ETransferTransactionManager manager;
    private RecyclerView operationsListView;
    private FrameLayout switchRadioButton;
    private View switchDivider;
    private TextView umbracoBottom;
    private TextView umbracoTop;
    private TextView emptyView;
    private SuperRelativeLayout rootView;
    private ETransferTransactionsListViewAdapter adapter;
    /**
     * Both dates are set by SearchSelect and by a filter result, and set back to null by
     * clearAdapter.
     */
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * 0 means history and 1 means pending, matching the order of getTitlesList;
     * formatTabController maps -1 to 0.
     */
    private int selectedTab = 0;

    @Override
    protected void buildView() {
        if (validateHasInteracProfile(rootView, manager)) {
            formatSearchBar(true);
            eTransferTransactionPresenter.ETransferTransaction(NewBaseTransactionStep1Fragment.COMPONENT_TAG, ETransferTransactionSwitchEnum.HISTORY);
        } else {
            formatSearchBar(false);
            switchRadioButton.setVisibility(View.GONE);
            switchDivider.setVisibility(View.GONE);
            umbracoBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_etransfer_transaction_step_1, container, false);

        operationsListView = rootView.findViewById(R.id.etransfer_transaction_recycler_view);
        switchRadioButton = rootView.findViewById(R.id.etransfer_transaction_switch);
        switchDivider = rootView.findViewById(R.id.etransfer_transaction_switch_divider);
        umbracoTop = rootView.findViewById(R.id.etransfer_transaction_umbraco_top_tv);
        umbracoBottom = rootView.findViewById(R.id.etransfer_transaction_umbraco_bottom_tv);
        operationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        emptyView = rootView.findViewById(R.id.etransfer_transaction_empty_view);
        // Hides the layout's generic empty view; this screen uses its own emptyView, whose text
        // depends on the tab.
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);

        // This request starts the whole loading chain: either content callback then validates the
        // profile, and that in turn calls buildView.
        contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(NewBaseTransactionStep1Fragment.COMPONENT_TAG, UmbracoEnum.E_TRANSFERS));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (ETransferTransactionManager) getParentFragment();
        // Registers this fragment as the manager's view and history listener; onResume registers
        // the view again after returning from another step.
        manager.setBaseView(this);
        manager.setHistoryInteracListener(this);
    }

    private void goToDetailPage(TransactionResponse transactionResponse) {
        // Stores the selection and resets the details list to empty. The workflow object is then
        // built with operation id 1000062, the amount formatted with its currency, and that
        // just-reset details list. A null amount throws in doubleValue.
        manager.setTransactionResponseSelected(transactionResponse);
        manager.setDetailsListToShow(new ArrayList<>());

        TransactionWorkflowObject selectedTransactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(1000062,
                MobileCurrencyUtils.formatAmountWithCurrency(transactionResponse.getCurrency(), transactionResponse.getAmount().doubleValue()),
                transactionResponse.getCurrency(),
                manager.getDetailsListToShow(),
                transactionResponse.getType(),
                FavouriteOperationsUtils.getOperationDefaultIconResId(null, 1000062, false, false));

        manager.setTransactionWorkflowObject(selectedTransactionWorkflowObject);
        // Moves the parent to the next step only after the workflow object is set, because the
        // detail step reads it from the manager.
        manager.nextPage();
    }

    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        // Requests started here use the same component tag. The spinner stays while any task under
        // that tag is pending and is hidden only when the last one finishes.
        if (rootView != null && !BaseModel.existPendingTasks(NewBaseTransactionStep1Fragment.COMPONENT_TAG)) {
            rootView.hideLoadingView();
        }
    }

    @Override
    public void onTabSelected(int index) {
        // Clearing first removes the previous tab's rows and any search dates before the new
        // request goes out.
        clearAdapter();
        selectedTab = index;

        // Only index 1 selects pending; any other index, such as 0 or an unexpected 3, falls to
        // default and loads history with the search action shown.
        switch (index) {
            default:
                formatSearchBar(true);
                eTransferTransactionPresenter.ETransferTransaction(NewBaseTransactionStep1Fragment.COMPONENT_TAG, ETransferTransactionSwitchEnum.HISTORY);
                manager.seteTransferTransactionSwitchEnum(ETransferTransactionSwitchEnum.HISTORY);
                emptyView.setText(getText(R.string.e_transfer_transactions_history_list_empty_view));
                break;
            case 1:
                formatSearchBar(false);
                eTransferTransactionPresenter.ETransferTransaction(NewBaseTransactionStep1Fragment.COMPONENT_TAG, ETransferTransactionSwitchEnum.PENDING);
                manager.seteTransferTransactionSwitchEnum(ETransferTransactionSwitchEnum.PENDING);
                emptyView.setText(getText(R.string.e_transfer_transactions_pending_list_empty_view));
                break;

        }
    }

    @Override
    public void onGetETransferTransactionSuccess(List<TransactionResponse> transactionResponseList) {
        // The list is stored even when empty or null, because onAdapterViewClicked looks rows up
        // by position in this same list.
        manager.setTransactionResponseList(transactionResponseList);
        boolean isEmpty = true;
        if (CollectionUtils.isNotEmpty(transactionResponseList)) {
            generateTransactionsList(transactionResponseList);
            isEmpty = false;
            // A preselected transaction in page data is opened only once a non-empty list has
            // arrived.
            checkPageData();
        }
        showEmptyList(isEmpty);
    }

    @Override
    public void onGetETransferTransactionFailed(String requestMessage, ErrorObj errorObj) {
        // On failure the old rows have already been cleared by the caller, so only the empty text
        // is shown beneath the error.
        showDialogTopErrorMessageNoTitle(requestMessage, errorObj);
        showEmptyList(true);
    }

    private void checkPageData() {
        PageData pageData = manager.getPageData();
        // Page data may carry a transaction under the key etransfer_transaction_selected; when
        // present it skips the list and opens that transaction's details directly.
        if (pageData != null && CollectionUtils.isNotEmpty(pageData.getOtherData()) && pageData.getOtherData().containsKey("etransfer_transaction_selected")) {
            TransactionResponse transactionResponse = (TransactionResponse) pageData.getOtherData().get("etransfer_transaction_selected");
            goToDetailPage(transactionResponse);
        }
    }

    private void generateTransactionsList(List<TransactionResponse> transactionResponseList) {
        // A new adapter is built for every result, with this fragment as its click listener;
        // clearAdapter empties the previous one.
        adapter = new ETransferTransactionsListViewAdapter(getContext(), transactionResponseList, this);
        operationsListView.setAdapter(adapter);
        if (adapter.getItemCount() > 0) {
            operationsListView.setVisibility(View.VISIBLE);
            showEmptyList(false);
        } else {
            operationsListView.setVisibility(View.GONE);
            showEmptyList(true);
        }
        // After an empty adapter the caller still calls showEmptyList, so the final visibility
        // always follows the list contents.
        rootView.invalidate();
    }

    private void showEmptyList(boolean showEmptyText) {
        // The list and the empty text are always set to opposite visibilities.
        operationsListView.setVisibility(showEmptyText ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(showEmptyText ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAdapterViewClicked(int position) {
        // The position is valid because the adapter was built from the same list stored in the
        // manager in onGetETransferTransactionSuccess.
        TransactionResponse transactionResponse = manager.getTransactionResponseList().get(position);
        goToDetailPage(transactionResponse);
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> selectedContacts) {
    }

    @Override
    protected void fillEtransferWithData(BaseTransactionInput baseTransactionInput) {
    }

    private void formatTabController() {
        TabFragmentControllerPhone tabController;
        // A tab value of -1 is treated as the first tab, history.
        selectedTab = selectedTab == -1 ? 0 : selectedTab;

        tabController = TabFragmentControllerPhone.newInstance(getTitlesList(), this, false, selectedTab);
        tabController.setSelectedView(selectedTab);
        // Each resume replaces the tab controller in the switch container, so the selected tab
        // survives returning from the detail step.
        getChildFragmentManager().beginTransaction().replace(R.id.etransfer_transaction_switch, tabController).commit();
    }

    private ArrayList<TabFragmentControllerPhone.TabFragmentItem> getTitlesList() {
        ArrayList<TabFragmentControllerPhone.TabFragmentItem> titles = new ArrayList<>();
        // Insertion order fixes the tab indices: history is 0 and pending is 1.
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.e_transfer_transactions_switch_history));
        titles.add(new TabFragmentControllerPhone.TabFragmentItem(R.string.e_transfer_transactions_switch_pending));
        return titles;
    }

    public void formatSearchBar(boolean formatToolbar) {
        ArrayList<Integer> listOfMenuItems = new ArrayList<>();
        // true leaves only the search action on the toolbar, and false leaves an empty menu; the
        // toolbar is refreshed right after.
        if (formatToolbar) {
            listOfMenuItems.add(R.id.action_search);
        }

        getApplicationPage().getToolbarPageConfigs().setListMenuIds(listOfMenuItems);
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onSearchClicked() {
        SearchSelect();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup respContentGroup) {
        // Content is applied only when the response, its result and its content list are all
        // present; otherwise the top and bottom texts keep their current visibility.
        if (respContentGroup != null && respContentGroup.getResult() != null && CollectionUtils.isNotEmpty(respContentGroup.getResult().getContent())) {
            manager.setUmbracoGroupContent(respContentGroup.getResult().getContent());

            showUmbracoTop();
            showUmbracoBottom();

            if (manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER) != null && StringUtils2.isNotEmpty(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml())) {
                manager.setLogoDisclaimer(manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER).getValueAsHtml());
            }
        }

        // The profile check runs whether or not content was found, so buildView is reached on
        // every content outcome.
        validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // Error code 1009 is handled silently. errorObj and its code must be non-null here, or
        // this line throws.
        if (!errorObj.getCode().equals("1009")) {
            showDialogTopErrorMessageNoTitle(message, errorObj);
        }

        umbracoTop.setVisibility(View.GONE);
        umbracoBottom.setVisibility(View.GONE);

        validateETransfersProfile(manager, rootView, this, NewBaseTransactionStep1Fragment.COMPONENT_TAG);
    }

    private void SearchSelect() {
        // Returns without doing anything when the fragment is detached, since the resources and
        // the activity are needed below.
        if (getContext() == null) {
            return;
        }
        final ArrayList<GenericFilterObject> listOfFilter = new ArrayList<>();
        DateTime nowDate = new DateTime();
        requestEndDate = GlobalizationDateUtils.getDateStringToDisplay(nowDate);
        Date coreDate = ((PrivateActivityWithNavigation) requireActivity()).getCoreDate();
        // The range starts one month before the activity's core date, or one month before now when
        // there is no core date. For example, a core date on the 15th gives a start on the 15th of
        // the previous month, and the end is always today.
        DateTime minusDate = coreDate != null ? new DateTime(coreDate) : nowDate;
        requestStartDate = GlobalizationDateUtils.getDateStringToDisplay(minusDate.minusMonths(1));
        // Id 654986 marks the date-range filter; onSearchClicked(filters) only accepts a result
        // with this same type.
        listOfFilter.add(new GenericFilterObject(654986, getResources().getString(R.string.e_transfer_transactions_history_filter_title),
                getResources().getString(R.string.e_transfer_transactions_history_filter_picker_date_label_transfers_from),
                getResources().getString(R.string.e_transfer_transactions_history_filter_picker_date_label_transfers_to),
                requestStartDate, requestEndDate));

        GenericFilterDialog.showGenericFilter(getActivity(), this, listOfFilter, getString(R.string.e_transfer_transactions_history_filter_title), true).show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterResult> filters) {
        // An empty or null filter list leaves the current list and dates as they are.
        if (CollectionUtils.isEmpty(filters)) {
            return;
        }

        GenericFilterResult startFilter = null;
        // Only the first filter is read, and only when its type is the date-range id used in
        // SearchSelect.
        if (filters.get(0) != null && 654986 == filters.get(0).getFilterType()) {
            startFilter = filters.get(0);
        }

        if (startFilter != null) {
            // Must run before the dates are read, because clearAdapter resets both request dates
            // to null.
            clearAdapter();

            // The result is expected to be a list whose first entry is the start date and second
            // the end date, in display format.
            ArrayList<String> dateRange = (ArrayList<String>) startFilter.getResult();
            requestStartDate = dateRange.get(0);
            requestEndDate = dateRange.get(1);

            // Both dates are converted to yyyy-MM-dd for the request, and a search always reloads
            // history regardless of the selected tab.
            eTransferTransactionPresenter.ETransferTransaction(NewBaseTransactionStep1Fragment.COMPONENT_TAG,
                    ETransferTransactionSwitchEnum.HISTORY,
                    MobileDateUtils.formatStringToString(requestStartDate, "yyyy-MM-dd"),
                    MobileDateUtils.formatStringToString(requestEndDate, "yyyy-MM-dd"));
        }
    }

    private void clearAdapter() {
        // Detaching the adapter and hiding both views leaves a blank area until the next result or
        // failure sets visibility again.
        operationsListView.setAdapter(null);
        emptyView.setVisibility(View.GONE);
        operationsListView.setVisibility(View.GONE);
        requestStartDate = null;
        requestEndDate = null;
        if (adapter != null && adapter instanceof ETransferTransactionsListViewAdapter) {
            adapter.clear();
        }
    }

    @Override
    public void onGetETransfersProfileSuccess(ResponseObjectResult<ETransfersProfileDto> obj) {
        buildView();
    }

    @Override
    public void onGetETransfersProfileFailed(String message, ErrorObj errorObj) {
        buildView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (manager != null) {
            manager.setBaseView(this);
        }

        // A re-notify result left in the manager by another step is shown once, and
        // showRenotifyMessage clears it.
        if (StringUtils2.isNotEmpty(manager.getRenotifyMessage()) && manager.getRenotifySuccess() != null) {
            showRenotifyMessage(manager.getRenotifyMessage(), manager.getRenotifySuccess());
        }

        manager.setTransactionId(CeleroConstants.TransactionIDs.ETRANSFERS_HISTORY_PENDING_TRANSACTION);
        manager.setCustomTitle(getString(R.string.e_transfer_transactions_title));

        // Tab 0 selects history and shows search; any other tab selects pending and leaves the
        // toolbar menu as it is.
        if (switchRadioButton != null && selectedTab == 0) {
            manager.seteTransferTransactionSwitchEnum(ETransferTransactionSwitchEnum.HISTORY);
            formatSearchBar(true);
        } else {
            manager.seteTransferTransactionSwitchEnum(ETransferTransactionSwitchEnum.PENDING);
        }
        showInteracLogo();
        // Must follow the switch enum update so the rebuilt tab controller opens on selectedTab.
        formatTabController();

        getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        updateToolbarMenuForExistingFragment();
    }

    private void showRenotifyMessage(String message, Boolean success) {
        // success is unboxed here; the caller has already checked that it is non-null.
        if (success) {
            showDialogTopSuccessMessageNoTitle(message);
        } else {
            showDialogTopErrorMessageNoTitle(message, null);
        }

        // Clearing both values makes the message show only once, not on every resume.
        manager.setRenotifySuccess(null);
        manager.setRenotifyMessage(null);
    }

    private void showUmbracoTop() {
        // Shown only when the content has non-empty HTML, so with no content the view keeps its
        // layout visibility.
        ResponseContent.ResponseContentResult responseContentResult = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_TOP_PENDING_LIST);

        if (responseContentResult != null && !StringUtils2.isEmpty(responseContentResult.getValueAsHtml())) {
            umbracoTop.setVisibility(View.VISIBLE);
            umbracoTop.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
            // LinkMovementMethod is set only when the text contains links, so taps on them open
            // the links; plain text gets no movement method.
            umbracoTop.setMovementMethod(FormatterUtils.hasLinksInString(umbracoTop.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    private void showUmbracoBottom() {
        // Uses the same logo disclaimer content that onGetContentGroupSuccess also stores in the
        // manager.
        ResponseContent.ResponseContentResult responseContentResult = manager.getContentWithID(UmbracoEnum.E_TRANSFERS_LOGO_DISCLAIMER);

        if (responseContentResult != null && !StringUtils2.isEmpty(responseContentResult.getValueAsHtml())) {
            umbracoBottom.setVisibility(View.VISIBLE);
            umbracoBottom.setText(FormatterUtils.getHTMLText(responseContentResult.getValueAsHtml()));
            umbracoBottom.setMovementMethod(FormatterUtils.hasLinksInString(umbracoBottom.getText()) ? LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the Interac logo that onResume shows each time the screen returns to the
        // foreground.
        hideInteracLogo();
    }
}

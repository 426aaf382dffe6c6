/*
 * Shared list logic for the pending-operations pages; subclasses supply the tabs, titles,
 * empty-view resources, the per-tab list setup and the row action. Every load goes through the
 * parent manager: products once, then one page of operations filtered by the tab's status ids,
 * with replies for a tab no longer selected ignored. A separate count request may rebuild the tab
 * bar with a dot on the not-executed tab. Opening a row, or approving from the sheet, first loads
 * the operation's authorize details into the manager and then moves on; cancelling asks for
 * confirmation and reloads the list.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.NotExecutedListViewAdapter;
import ca.com.melvono.celero.adapters.pendingOperations.ThirdPartyListViewAdapter;
import ca.com.melvono.celero.adapters.pendingOperations.YourApprovalListViewAdapter;
import ca.com.melvono.celero.adapters.pendingOperations.actionsInterface.PendingOperationsListViewItemActions;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.controller.TabFragmentControllerPhone;
import ca.com.melvono.celero.newbase.interfaces.tabFragment.OnTabSelectedListener;
import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * List page of the pending-operations flows (approver and own operations). Each tab asks the
 * manager for one page of operations: the pending ones, or the expired, cancelled and not executed
 * ones on the not-executed tab. The manager drops operations of accounts outside the customer's
 * products, so the products are loaded first. A tap on a row opens the details page; the row's
 * end action offers what the subclass allows.
 */
public abstract class PendingOperationsFragment extends NewBaseFragment implements OnTabSelectedListener, PendingOperationsListViewItemActions {

    /**
     * One tag for every request of this page and of all subclasses, since it is the hash of this
     * base class, not of the running subclass.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsFragment.class.hashCode();
    /**
     * Each request asks for up to 100 operations of the tab's current page number.
     */
    private static final Integer PAGE_SIZE = 100;

    private NewBasePendingOperationManagerFragment manager;
    private SuperRelativeLayout rootView;
    private RecyclerView operationsListView;
    private View emptyView;
    /**
     * Filled by the subclass in onCreate; selectedTabIndex indexes it, so the tab order here must
     * match the tab bar's order.
     */
    private final ArrayList<PendingOperationsTabInfo> tabsInfoList = new ArrayList<>();
    private int selectedTabIndex = 0;
    /**
     * Set after the first successful products load; a failure leaves it false, so the next request
     * tries the products again.
     */
    private boolean productsLoaded = false;

    protected abstract boolean checkAccountTypeAuthorization();

    protected abstract void generateTabInfo(ArrayList<PendingOperationsTabInfo> tabsInfoList);

    abstract String getActionBarTitle();

    protected abstract int getEmptyViewIcon(int selectedTabIndex);

    protected abstract int getEmptyViewTitle(int selectedTabIndex);

    protected abstract int getEmptyViewMessage(int selectedTabIndex);

    abstract ArrayList<TabFragmentControllerPhone.TabFragmentItem> getTitlesList(boolean notExecutedHasDot);

    abstract void selectedTabInfo(List<Operation> operationsList, int selectedTab);

    abstract int getNotExecutedTab();

    abstract void showDialogItemSelected(Operation operation, int selectedTabPageId);

    protected abstract boolean isOwnOperation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent that is not the manager fails this cast; with no parent, manager is null and
        // the request methods return without loading.
        manager = (NewBasePendingOperationManagerFragment) getParentFragment();
        if (manager != null) {
            manager.setBaseView(this);
        }
        // Cleared first so a second onCreate on the same instance does not append the subclass's
        // tabs twice.
        tabsInfoList.clear();
        generateTabInfo(tabsInfoList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_operations_step_1, container, false);
        operationsListView = rootView.findViewById(R.id.pending_operations_list);
        operationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = rootView.findViewById(R.id.pending_operations_empty_view);

        // The tab bar is built without the dot first; countNewNotExecutedOperations may rebuild it
        // with one when its reply arrives.
        formatTabController(false);
        requestOperations();
        countNewNotExecutedOperations();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (manager != null) {
            manager.setBaseView(this);
            manager.setCustomTitle(getActionBarTitle());
        }
        // The action bar title is set even without a manager, which only gets its custom title
        // when present.
        setActionBarTitle(getActionBarTitle());
    }

    @Override
    public void onTabSelected(int index) {
        selectedTabIndex = index;
        // Clearing the adapter hides the previous tab's rows while the new tab loads.
        operationsListView.setAdapter(null);
        requestOperations();
    }

    protected PendingOperationsTabInfo getSelectedTabInfo() {
        // Throws IndexOutOfBoundsException if selectedTabIndex is beyond the tabs the subclass
        // generated.
        return tabsInfoList.get(selectedTabIndex);
    }

    /**
     * The not-executed tab has no status filter of its own here, so its empty view always tells
     * that no operation expired, was cancelled or was left unexecuted: index 0 is the title, index
     * 1 the message.
     */
    protected int[] getEmptyViewMessageWithFilter() {
        return new int[]{R.string.pending_operations_empty_list_expired_title, R.string.pending_operations_empty_list_expired_message};
    }

    private void formatTabController(boolean notExecutedHasDot) {
        // Passing selectedTabIndex keeps the current tab selected when the bar is rebuilt for the
        // dot; replace swaps out any earlier tab bar in the frame.
        TabFragmentControllerPhone tabController = TabFragmentControllerPhone.newInstance(getTitlesList(notExecutedHasDot), this, false, selectedTabIndex);
        tabController.setSelectedView(selectedTabIndex);
        getChildFragmentManager().beginTransaction().replace(R.id.pending_operations_tabs_frame, tabController).commit();
    }

    private List<Integer> getStatusIds(int pageId) {
        List<Integer> statusIds = new ArrayList<>();
        // Example: on the not-executed tab the filter is the three ids expired, cancelled and
        // pending-not-executed; any other tab sends only the pending id.
        if (pageId == getNotExecutedTab()) {
            statusIds.add(Operation.OperationStatusType.ExpiredStatusType.id());
            statusIds.add(Operation.OperationStatusType.CancelledStatusType.id());
            statusIds.add(Operation.OperationStatusType.PendingNotExecuted.id());
        } else {
            statusIds.add(Operation.OperationStatusType.PendingStatusType.id());
        }
        return statusIds;
    }

    private void requestOperations() {
        if (manager == null) {
            return;
        }
        showLoading();
        // Two passes: the first loads products and, on success, calls this method again, now past
        // this branch, so operations are only requested after products.
        if (!productsLoaded) {
            manager.getProducts(new ResponseManagerResult<ResponseCustomerProducts>() {
                @Override
                public void onInterfaceResultSuccess(ResponseCustomerProducts responseCustomerProducts) {
                    // The flag must be set before the recursive call, or the second pass would
                    // load products again without end.
                    productsLoaded = true;
                    requestOperations();
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                    hideLoading();
                    showDialogTopErrorMessage(message, errorObj);
                    showEmptyView(true);
                }
            });
            return;
        }

        // Captured now so the reply can be compared with the tab that is selected when it arrives.
        final PendingOperationsTabInfo tabInfo = getSelectedTabInfo();
        // Apart from the nulls, the input carries the own-operation flag, page size 100, the tab's
        // page number and its status ids.
        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG, null, isOwnOperation(), PAGE_SIZE, tabInfo.getPageNumber(), null, null, getStatusIds(tabInfo.getPageId()));
        manager.getPendingOperations(input, new ResponseManagerResult<GetPendingOperationsOutput>() {
            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput output) {
                // Loading is hidden before the tab check, so a dropped reply still ends the
                // spinner.
                hideLoading();
                // A reply for another tab than the one now selected is dropped.
                if (tabInfo != getSelectedTabInfo()) {
                    return;
                }
                // A null output or list becomes an empty list, so the subclass always receives a
                // list.
                List<Operation> operations = output != null && output.getOperationList() != null ? output.getOperationList() : new ArrayList<>();
                selectedTabInfo(operations, tabInfo.getPageId());
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // On failure the list is hidden behind the selected tab's empty view, under the
                // error message.
                hideLoading();
                showDialogTopErrorMessage(message, errorObj);
                showEmptyView(true);
            }
        });
    }

    /**
     * Marks the not-executed tab with a dot when the server counts new operations in it.
     */
    private void countNewNotExecutedOperations() {
        if (manager == null) {
            return;
        }
        // Only the not-executed statuses are counted; the count asks from page 1 with no page
        // size.
        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG, null, isOwnOperation(), null, 1, null, null, getStatusIds(getNotExecutedTab()));
        manager.countNewPendingOperations(input, new ResponseManagerResult<CountOutput>() {
            @Override
            public void onInterfaceResultSuccess(CountOutput countOutput) {
                // isAdded guards against a reply that arrives after the fragment has left its
                // activity, when the child fragment manager used to rebuild the tabs is no longer
                // available.
                if (countOutput != null && countOutput.getResult() > 0 && isAdded()) {
                    formatTabController(true);
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopErrorMessage(message, errorObj);
            }
        });
    }

    /**
     * In the approver flow the two authorization tabs split the same pending list: the operations
     * the user can authorize, and those waiting for someone else. Own operations are all shown.
     */
    protected void setupAuthorizationList(List<Operation> operationsList, boolean ownAuthorization) {
        ArrayList<Operation> operations = new ArrayList<>();
        for (Operation operation : operationsList) {
            // Example: with ownAuthorization true, only canAuthorize TRUE is kept; with false,
            // FALSE and null are kept, since null does not equal TRUE. For own operations the
            // filter is skipped and every operation is kept.
            if (isOwnOperation() || Boolean.TRUE.equals(operation.getCanAuthorize()) == ownAuthorization) {
                operations.add(operation);
            }
        }
        // The adapter is chosen by the flag even when the filter was skipped for own operations.
        if (ownAuthorization) {
            operationsListView.setAdapter(new YourApprovalListViewAdapter(operations, this));
        } else {
            operationsListView.setAdapter(new ThirdPartyListViewAdapter(operations, this));
        }
        showEmptyView(operations.isEmpty());
    }

    protected void setupNotExecutedList(List<Operation> operationsList) {
        // Copied so the adapter does not share the list the caller passed in.
        ArrayList<Operation> operations = new ArrayList<>(operationsList);
        operationsListView.setAdapter(new NotExecutedListViewAdapter(operations, this));
        showEmptyView(operations.isEmpty());
    }

    private void showEmptyView(boolean isEmpty) {
        operationsListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // A non-empty list needs nothing else; the empty view's content is filled only when it is
        // shown.
        if (!isEmpty) {
            return;
        }
        // The subclass's empty-view methods receive the tab's page id, not its position in the tab
        // bar.
        int pageId = getSelectedTabInfo().getPageId();
        ImageView icon = rootView.findViewById(R.id.pending_operations_empty_icon);
        TextView title = rootView.findViewById(R.id.pending_operations_empty_title);
        TextView message = rootView.findViewById(R.id.pending_operations_empty_message);
        // -1 means the tab has no resource of that kind.
        icon.setVisibility(getEmptyViewIcon(pageId) != -1 ? View.VISIBLE : View.GONE);
        // The icon method is called again here and below, so it should return the same value each
        // time.
        if (getEmptyViewIcon(pageId) != -1) {
            icon.setImageResource(getEmptyViewIcon(pageId));
        }
        // A title or message of -1 leaves the text empty rather than reading a missing resource.
        title.setText(getEmptyViewTitle(pageId) != -1 ? getString(getEmptyViewTitle(pageId)) : "");
        message.setText(getEmptyViewMessage(pageId) != -1 ? getString(getEmptyViewMessage(pageId)) : "");
    }

    @Override
    public void itemSelected(Operation operation) {
        // The details page opens only after the authorize details load; on failure the list stays
        // and an error is shown.
        loadOperationDetails(operation, () -> manager.nextPage());
    }

    @Override
    public void itemSelectedEndAction(Operation operation) {
        // The end action is left to the subclass, which gets the row's operation and the selected
        // tab's page id.
        showDialogItemSelected(operation, getSelectedTabInfo().getPageId());
    }

    /**
     * Makes the operation the manager's current one (its transaction input, its authorize details
     * and the workflow object the next pages show), then runs the given step.
     */
    private void loadOperationDetails(final Operation operation, final Runnable onLoaded) {
        showLoading();
        // The manager is updated before the request, so after a failure it still holds this
        // operation even though no next step runs.
        manager.setSelectedOperation(operation);
        manager.setOperation(operation.getOperationId(), operation.getTransactionId(), checkAccountTypeAuthorization());
        OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());
        manager.getOperationAuthorizeDetails(input, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput output) {
                hideLoading();
                // Details are stored before the workflow object is built, and onLoaded runs last,
                // so the next step finds both set on the manager.
                manager.setSelectedOperationDetails(output);
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                        operation.getTransactionId(),
                        String.valueOf(operation.getTransactionValue()),
                        operation.getTransactionCurrency(),
                        getDetailsList(output),
                        operation.getTransactionDescription(),
                        FavouriteOperationsUtils.getOperationDefaultIconResId(null, operation.getTransactionId(), false, false));
                // The workflow object also carries the operation id, which the builder takes no
                // argument for.
                transactionWorkflowObject.setOperationId(operation.getOperationId());
                manager.setTransactionWorkflowObject(transactionWorkflowObject);
                onLoaded.run();
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                hideLoading();
                showDialogTopErrorMessage(message, errorObj);
            }
        });
    }

    private ArrayList<Object> getDetailsList(OperationAuthorizeDetailOutput output) {
        ArrayList<Object> detailsList = new ArrayList<>();
        // Any missing level of the output gives an empty details list rather than an error.
        if (output == null || output.getOperationDetail() == null || output.getOperationDetail().getContactDetailValues() == null) {
            return detailsList;
        }
        for (ContactDetailValue value : output.getOperationDetail().getContactDetailValues()) {
            // A row is kept only when both label and value are non-empty and customerVisible is
            // exactly TRUE; for example, a visible row with an empty value, or one whose flag is
            // null, is left out.
            if (!TextUtils.isEmpty(value.getTransactionLabelDescription()) && !TextUtils.isEmpty(value.getLabelValue()) && Boolean.TRUE.equals(value.getCustomerVisible())) {
                detailsList.add(new ObjectDetailValue(value.getTransactionLabelDescription(), value.getLabelValue()));
            }
        }
        return detailsList;
    }

    /**
     * Approve and cancel sheet of a row of the own-approval tab.
     */
    protected void showOperationActionsDialog(Operation operation) {
        PendingOperationsActionsDialogFragment.newInstance(operation).addOperationsActions(new PendingOperationsActionsDialogFragment.OperationsActions() {
            @Override
            public void approveOperation(Dialog dialog, Operation selectedOperation) {
                // The sheet closes first, then approval waits for the details to load so the
                // workflow object exists before the transaction runs.
                dialog.dismiss();
                loadOperationDetails(selectedOperation, () -> approveSelectedOperation());
            }

            @Override
            public void cancelOperation(Dialog dialog, Operation selectedOperation) {
                dialog.dismiss();
                // Cancelling from the sheet still goes through the confirmation dialog.
                showCancelDialog(selectedOperation);
            }
        }).show(getChildFragmentManager(), PendingOperationsActionsDialogFragment.class.getSimpleName());
    }

    /**
     * Runs the approval without the details page: executed at once when the server asks for no
     * credentials, otherwise through the credentials page.
     */
    private void approveSelectedOperation() {
        manager.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopErrorMessageNoTitle(TextUtils.isEmpty(message) ? getString(R.string.pending_operations_approve_failure) : message, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {
                // The credentials come from the workflow presenter after the authentication
                // service reply; an empty list sends the transaction straight to execution.
                if (manager.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials().isEmpty()) {
                    manager.executeTransactionWithoutCredentials(COMPONENT_TAG, manager.getTransactionWorkflowObject(), new ResponseManagerResult<BaseTransactionOutput>() {
                        @Override
                        public void onInterfaceResultSuccess(BaseTransactionOutput transactionOutput) {
                            // The output is stored before the jump so the last page can show it.
                            manager.setTransactionOutput(transactionOutput);
                            manager.goToLastPage();
                        }

                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                            showDialogTopErrorMessageNoTitle(TextUtils.isEmpty(message) ? getString(R.string.pending_operations_approve_failure) : message, errorObj);
                        }
                    });
                } else {
                    // Otherwise the manager's credentials page takes over the approval.
                    manager.goToAuthorizationPage();
                }
            }
        });
    }

    protected void showCancelDialog(final Operation operation) {
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(getString(R.string.pending_operations_dialog_decline_message));
        builder.setPositiveButtonText(getString(R.string.pending_operations_dialog_decline_button));
        builder.setNegativeButtonText(getString(R.string.pending_operations_dialog_decline_keep_button));
        // The cancel request starts only when the user confirms; the false flag is passed through
        // to the manager as is.
        builder.setPositiveListener(view -> manager.cancelOperationAction(COMPONENT_TAG, operation, false, new ResponseManagerResult<ResponseGeneric>() {
            @Override
            public void onInterfaceResultSuccess(ResponseGeneric response) {
                hideLoading();
                showDialogTopSuccessMessageNoTitle(getString(R.string.pending_operations_dialog_decline_success));
                // A successful cancel reloads the selected tab's operations.
                requestOperations();
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                hideLoading();
                // The fixed failure text is shown instead of the server's message; the error
                // object is still passed along.
                showDialogTopErrorMessage(getString(R.string.pending_operations_dialog_decline_failure), errorObj);
            }
        }));
        builder.build().show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    @Override
    public void showLoading() {
        // rootView is null before onCreateView, so a loading call that comes earlier does nothing.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }
}

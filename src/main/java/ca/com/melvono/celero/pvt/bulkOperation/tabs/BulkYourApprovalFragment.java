/*
 * Lists the pending operations the user may authorize, as one tab of a bulk-operation screen, and
 * lets the user open one or, in bulk mode, select several to approve or decline with a reason. A
 * load starts in requestInitialDataFromWebService, which records whether it is an initial load and
 * calls applyFilter. The response manager from getPendingOperationsOutputResponseManagerResult
 * keeps only operations whose getCanAuthorize is TRUE and chooses an empty state or the list.
 * generateOwnAuthorization then rebuilds the adapter, the header and the bulk controls. Selection
 * lives in the adapter; onItemSelectionChanged and the select-all controls keep the checkbox, the
 * select-all button and the action bar in step with it.
 */
package ca.com.melvono.celero.pvt.bulkOperation.tabs;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import app.editdialog.EditTextPopUpFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.bulkOperations.BulkYourApprovalAdapter;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class BulkYourApprovalFragment extends BulkOperationTabFragment implements BulkYourApprovalAdapter.ListItemActions {

    /**
     * Hash of the class object, passed as the caller's tag to cancelBulkOperation and
     * callPendingOperationDetails.
     */
    private final static Integer COMPONENT_TAG = BulkYourApprovalFragment.class.hashCode();

    /**
     * Null until the first successful response, then replaced by a fresh filtered list on each
     * one; adapter positions index into it, so onItemClick reads it by position.
     */
    private ArrayList<Operation> ownAuthorizationsList;

    /**
     * True when the pending response comes from an unfiltered load; it decides whether an empty
     * result shows the general empty state and removes the filter option, or shows the
     * filter-empty state and keeps it.
     */
    private Boolean isInitialRequest = true;

    private View rootView;
    private RecyclerView ownAuthorizationsListView;
    private BulkYourApprovalAdapter adapter;
    private RelativeLayout bulkActionsRl;
    private EbkCheckBox selectAllCheckbox;
    private EbkButton selectAllButton, declineActionButton, approveActionButton;

    /**
     * @return A new instance of fragment BulkYourApprovalFragment.
     */
    public static BulkYourApprovalFragment newInstance() {
        return new BulkYourApprovalFragment();
    }

    @Override
    public Date getMaximumCreationAllowedDate() {
        // Creation dates may not lie in the future.
        return new Date();
    }

    @Override
    public Date getMaximumExpirationAllowedDate() {
        // Operations may expire up to one step ahead of now, as given by plusYears(1) on the current time.
        return (new DateTime()).plusYears(1).toDate();
    }

    @Override
    public Date getMinimumCreationAllowedDate() {
        // Creation dates reach back one step from now, as given by minusYears(1);
        // getMaximumCreationAllowedDate caps them at the present.
        return (new DateTime()).minusYears(1).toDate();
    }

    @Override
    public Date getMinimumExpirationAllowedDate() {
        // The expiration range starts at the present moment.
        return new Date();
    }

    @Override
    protected ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> authorizationTypesIds) {
        // The returned manager handles the pending-operations response; the authorizationTypesIds
        // argument is not read inside it.
        return new ResponseManagerResult<GetPendingOperationsOutput>() {

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // On failure the loading indicator is hidden first, so it does not stay over the
                // error alert.
                hideLoading();
                // Retry reloads through requestInitialData, which resets isInitialRequest.
                AlertButtonClickListener retryAction = () -> requestInitialData();

                AlertButtonClickListener goBackAction = () -> navigateToRoot();

                // The filter option is removed while the error shows; a later successful response
                // adds it back unless it is an initial load with nothing to authorize.
                removeFilterOption();
                showAlertWithTwoButtons(null, getErrorMessage(message),
                        new AlertButtonObject(
                                getResources().getString(R.string.error_retry), retryAction),
                        new AlertButtonObject(
                                getResources().getString(R.string.errorHandling_goBack), goBackAction), AlertDialogFragment.AlertType.ERROR.getValue(), true);
            }

            @Override
            public void onInterfaceResultSuccess(GetPendingOperationsOutput genericTransactionOutput) {
                List<Operation> pendingOperations = genericTransactionOutput.getOperationList();
                // A new list on every response, so operations from an earlier load are never kept;
                // a null or empty operation list is handled by the outer else branch.
                ownAuthorizationsList = new ArrayList<>();


                if (pendingOperations != null && !pendingOperations.isEmpty()) {
                    for (Operation operation : pendingOperations) {
                        // Boolean.TRUE.equals treats a null getCanAuthorize as false instead of
                        // failing on unboxing.
                        if (Boolean.TRUE.equals(operation.getCanAuthorize())) {
                            ownAuthorizationsList.add(operation);
                        }
                    }

                    // Example: an initial load with three operations, none authorizable, shows the
                    // general empty state with no filter option; the same result under a filter
                    // shows the filter-empty state and keeps the filter so it can be changed.
                    if (isInitialRequest) {
                        if (ownAuthorizationsList.isEmpty()) {
                            removeFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(
                                    CeleroConstants.PendingOperationsType.OwnAuthorization, null, false));
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(ownAuthorizationsList);
                            cleanStateView();
                        }
                    } else {
                        if (ownAuthorizationsList.isEmpty()) {
                            addFilterOption();
                            isInitialRequest = false;
                            showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                        } else {
                            addFilterOption();
                            isInitialRequest = false;
                            ownAuthorizationsListView.setVisibility(View.VISIBLE);
                            setOperations(ownAuthorizationsList);
                            cleanStateView();
                        }
                    }
                } else {
                    // With no operations returned, the outcome is the same as an empty filtered
                    // list: the general empty state on an initial load, the filter-empty state
                    // otherwise.
                    if (isInitialRequest) {
                        removeFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsEmptyState(
                                CeleroConstants.PendingOperationsType.OwnAuthorization, null, false));
                    } else {
                        addFilterOption();
                        isInitialRequest = false;
                        showStateView(ApplicationStatesUtils.getPendingOperationsFilterEmptyState());
                    }
                }

                // Runs in every success branch, including the empty ones, so the header and
                // buttons are hidden when nothing is listed.
                generateOwnAuthorization();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bulk_operations_your_approval, container, false);

        ownAuthorizationsListView = rootView.findViewById(R.id.own_authorization_list);
        ownAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        selectAllButton = rootView.findViewById(R.id.select_all_button);
        bulkActionsRl = rootView.findViewById(R.id.bulk_actions_ll);
        selectAllCheckbox = rootView.findViewById(R.id.select_all_checkBox);
        declineActionButton = rootView.findViewById(R.id.decline_button);
        approveActionButton = rootView.findViewById(R.id.approve_button);

        // Outside bulk mode the select-all button and action bar are hidden; if the manager is
        // null they keep their layout visibility.
        if (getBulkOperationManagerFragment() != null && !getBulkOperationManagerFragment().getIsBulk()) {
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.GONE);
        }
        return rootView;
    }


    /**
     * Called once per response; the SimpleDividerItemDecoration is added only by the first call.
     */
    private void generateOwnAuthorization() {
        // A new adapter per response, so any earlier selection is dropped along with the old
        // adapter.
        BulkYourApprovalAdapter adapter = new BulkYourApprovalAdapter(ownAuthorizationsList, this, getBulkOperationManagerFragment().getIsBulk());
        this.adapter = adapter;
        if (ownAuthorizationsListView.getItemDecorationCount() == 0) {
            ownAuthorizationsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }
        // The layout manager is replaced here too, on every response, not only in onCreateView.
        ownAuthorizationsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ownAuthorizationsListView.setAdapter(adapter);

        //Set the top header information

        TextView ownAuthorizationHeaderTV = rootView.findViewById(R.id.own_authorization_header_tv);

        if (adapter.getItemCount() > 0) {
            rootView.findViewById(R.id.own_auth_line_separator).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.all_buttons_rl).setVisibility(View.VISIBLE);
            ownAuthorizationHeaderTV.setVisibility(View.VISIBLE);
            // Example: with four items the count "4" is formatted into the message and that
            // substring is made bold.
            String numberOfOperations = String.valueOf(adapter.getItemCount());
            String itemsString = getResources().getString(R.string.pendingOperations_yourApprovalMessage, numberOfOperations);
            ownAuthorizationHeaderTV.setText(TextUtils.boldString(itemsString, numberOfOperations));

            // Listeners for select-all, approve and decline are attached only when there is at
            // least one item.
            setupBulkActions(adapter);
        } else {
            rootView.findViewById(R.id.own_auth_line_separator).setVisibility(View.GONE);
            rootView.findViewById(R.id.all_buttons_rl).setVisibility(View.GONE);
            ownAuthorizationHeaderTV.setVisibility(View.GONE);
        }

        // Chooses between the select-all button and the action bar from the new adapter's
        // selection, the same rule onItemSelectionChanged uses.
        if (getBulkOperationManagerFragment().getIsBulk()) {
            if (adapter.getSelectedItems().isEmpty()) {
                selectAllButton.setVisibility(View.VISIBLE);
                bulkActionsRl.setVisibility(View.GONE);
            } else {
                selectAllButton.setVisibility(View.GONE);
                bulkActionsRl.setVisibility(View.VISIBLE);
            }
        }

        // A successful load ends its loading indicator here, after the views are rebuilt.
        hideLoading();
    }

    private void setupBulkActions(BulkYourApprovalAdapter adapter) {
        // Selects every item, swaps the select-all button for the action bar and ticks the
        // select-all checkbox.
        selectAllButton.setOnClickListener(view -> {
            adapter.changeAll(true);
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.VISIBLE);
            selectAllCheckbox.setChecked(true);
        });

        // Ticking or unticking the checkbox selects or clears every item in the adapter.
        selectAllCheckbox.setOnCheckedChangeListener((compoundButton, b) -> adapter.changeAll(b));
        approveActionButton.setOnClickListener(view -> {
            // The selection is handed to the manager before the dialog opens, so on confirm the
            // manager holds both the operations and the reason.
            getBulkOperationManagerFragment().setSelectedOperations(adapter.getSelectedItems());
            showApproveDialog();
        });

        // Whether decline is offered is decided from the first operation's getCanCancel alone and
        // applies to the whole list.
        if (ownAuthorizationsList != null && !ownAuthorizationsList.isEmpty() && ownAuthorizationsList.get(0).getCanCancel()) {
            declineActionButton.setVisibility(View.VISIBLE);
            declineActionButton.setOnClickListener(view -> {
                getBulkOperationManagerFragment().setSelectedOperations(adapter.getSelectedItems());
                showCancelDialog();
            });
        } else {
            declineActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming stores the reason and advances the manager to its next page without a request
     * from this fragment; cancelling does nothing.
     */
    private void showApproveDialog() {
        showReasonDialog(
                getString(R.string.bulkOperation_approveOperationsReasonTitle),
                getString(R.string.bulkOperation_approveOperationsReasonMessage),
                getString(R.string.pendingOperations_reason),
                getString(R.string.bulkOperation_approveOperationsReasonApproveButton),
                getString(R.string.bulkOperation_approveOperationsReasonKeepButton),

                new EditTextPopUpFragment.ConfirmListener() {
            @Override
            public void onConfirm(String text) {
                getBulkOperationManagerFragment().setReason(text);
                getBulkOperationManagerFragment().nextPage();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showCancelDialog() {
        showReasonDialog(getString(R.string.bulkOperation_declineConfirmationTitleMessage),
                getString(R.string.bulkOperation_cancelConfirmationMessage),
                getString(R.string.pendingOperations_reason),
                getString(R.string.bulkOperation_declineOperationsButtonMessage),
                getString(R.string.bulkOperation_approveOperationsReasonKeepButton),
                new EditTextPopUpFragment.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Loading is shown before the cancel request; the failure handler hides
                        // it, and on success the reload hides it when its response arrives.
                        showLoading();
                        getBulkOperationManagerFragment().setReason(text);

                        getBulkOperationManagerFragment().cancelBulkOperation(COMPONENT_TAG, new ResponseManagerResult<GenericTransactionOutput>() {

                            @Override
                            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                                hideLoading();
                                showDialogTopErrorMessage(getString(R.string.bulkOperation_cancelErrorMessage), errorObj);
                            }

                            @Override
                            public void onInterfaceResultSuccess(GenericTransactionOutput cancelOperationsOutput) {
                                showDialogTopSuccessMessage(getString(R.string.bulkOperation_cancelSuccessMessage));
                                // After a successful decline the list is reloaded, so declined
                                // operations drop out of it, and the not-executed count is
                                // refreshed.
                                requestInitialData();
                                updateNewNotExecutedNumber();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows a free-text reason dialog, in the child fragment manager under
     * EditTextPopUpFragment.TAG, that routes confirm and cancel to confirmListener.
     */
    private void showReasonDialog(String title, String subtitle, String editTextHint, String confirm, String cancel, EditTextPopUpFragment.ConfirmListener confirmListener) {
        EditTextPopUpFragment dialog = EditTextPopUpFragment.newInstance(
                EbkEditText.InputType.anyString,
                title,
                subtitle,
                editTextHint,
                null,
                confirm,
                cancel, confirmListener);

        // The reason is capped at 250 characters.
        final InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(250)};
        dialog.setFilters(filters);

        dialog.show(getChildFragmentManager(), EditTextPopUpFragment.TAG);
    }

    @Override
    public void onItemClick(int position) {
        showLoading();
        getBulkOperationManagerFragment().callPendingOperationDetails(COMPONENT_TAG, ownAuthorizationsList.get(position));
    }

    @Override
    public void onItemSelectionChanged(boolean active) {
        int items = adapter.getSelectedItems().size();

        // The listener is detached so the setChecked calls below do not run changeAll. Example:
        // with five items selected, deselecting one unticks the checkbox; an attached listener
        // would then call changeAll(false) and clear the other four.
        selectAllCheckbox.setOnCheckedChangeListener(null);

        if (!active) {
            selectAllCheckbox.setChecked(false);
        } else {
            // The checkbox is ticked only when every item is selected: five of five ticks it, four
            // of five leaves it unticked.
            selectAllCheckbox.setChecked(items == adapter.getItemCount());
        }

        // The action bar shows while at least one item is selected; with none, the select-all
        // button returns.
        if (items == 0) {
            selectAllButton.setVisibility(View.VISIBLE);
            bulkActionsRl.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.GONE);
            bulkActionsRl.setVisibility(View.VISIBLE);
        }

        // The same select-all listener as in setupBulkActions is attached again now that the
        // checkbox state is settled.
        selectAllCheckbox.setOnCheckedChangeListener((compoundButton, b) -> adapter.changeAll(b));
    }

    @Override
    public void requestPendingOnPageChange() {
        // Switching to this page always reloads, using any filter the manager holds.
        requestInitialData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestInitialData() {
        // The null argument is not read; requestInitialDataFromWebService takes the filter from
        // the manager.
        requestInitialDataFromWebService(null);
    }

    @Override
    public void requestInitialDataFromWebService(List<Integer> authorizationTypesIds) {
        // Set before applyFilter so that the response to this request is handled as an initial
        // load unless a filter is kept, whose empty result keeps the filter option.
        isInitialRequest = getBulkOperationManagerFragment().getFilteredValues() == null;
        // Passes the stored filter values, which are null when no filter is set.
        applyFilter(getBulkOperationManagerFragment().getFilteredValues());
    }
}

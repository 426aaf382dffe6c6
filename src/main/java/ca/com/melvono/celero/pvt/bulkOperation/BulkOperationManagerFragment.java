/*
 * Runs the pending-operations screen as a multi-page transaction flow: two bulk step pages, then
 * the base step 3 and step 4 pages. Callers start a request through a public method, which stores
 * its ResponseManagerResult in a one-slot field and calls PendingOperationsManagementPresenter.
 * The presenter answers through the View callbacks, and each callback forwards to whatever
 * listener its slot holds at that moment. Bulk approve and bulk cancel read the shared
 * selectedOperationsUUID and reason fields, so setSelectedOperations and setReason must run before
 * them. Single-operation work goes through operationToExecute, which is set when a details page
 * opens and cleared on back or on a new list load.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import app.editdialog.EditTextPopUpFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.interfaces.ToolbarFilterInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.objects.PageData;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsConstants;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.BooleanUtils;
import transactionresults.TransactionResults;

public class BulkOperationManagerFragment extends NewBaseTransactionManagerFragment implements PendingOperationsManagementView {
    public static final String SELECTED_TAB = "selectedTab";
    public static final String IS_BULK = "isBulk";

    /**
     * Filled by Moxy through BulkOperationManagerFragment$$PresentersBinder, which assigns this
     * field directly, so it cannot be private.
     */
    @InjectPresenter
    PendingOperationsManagementPresenter presenterPendingOperations;

    /**
     * Each slot holds the listener of the latest request of its kind. A later request of the same
     * kind replaces it, so an answer to the earlier request reaches the newer listener.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeAuthorizationResult;
    private ResponseManagerResult<TransactionResults.ManagerOutput> cancelOperationResult;
    private ResponseManagerResult<GetPendingOperationsOutput> pendingOperationsListResult;
    private ResponseManagerResult<OperationAuthorizeDetailOutput> operationAuthorizeDetailsResult;
    private ResponseManagerResult<CountOutput> countOperationsResult;
    private ResponseManagerResult<BaseTransactionOutput> approveBulkTransactionResult;
    private ResponseManagerResult<GenericTransactionOutput> cancelBulkTransactionResult;

    /**
     * Non-null only while a single operation is open. callPendingOperationDetails or
     * setOperationToExecute sets it, and getPendingOperations or a back press from the details
     * page clears it. getTransactionId and getHashMapForSmsToken branch on it.
     */
    private PendingOperationToExecute operationToExecute = null;

    private PendingOperationsFilterFragment.FilteredValues filteredValues;
    private TabLayout tabLayout;
    private ToolbarFilterInterface toolbarFilterInterface;
    /**
     * The tab index is also saved into page data under SELECTED_TAB, so it survives leaving for a
     * details page. addToStoreAndForward passes selectedTabPosition == 0 as a flag.
     */
    private int selectedTabPosition = 0;
    private String reason;
    private List<Operation> selectedOperations;
    /**
     * Mirrors selectedOperations as UUIDs and is rebuilt on every setSelectedOperations. The bulk
     * approve and cancel inputs send this list, and it stays null until the first selection.
     */
    private List<UUID> selectedOperationsUUID;

    public BulkOperationManagerFragment() {
    }

    @Override
    public List<Class<? extends NewBaseFragment>> getPages() {
        List<Class<? extends NewBaseFragment>> pages = new ArrayList<>();
        pages.add(BulkOperationStep1Fragment.class);
        pages.add(BulkOperationStep2Fragment.class);
        pages.add(NewBaseTransactionStep3Fragment.class);
        pages.add(NewBaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> shortcuts = new ArrayList<>();
        shortcuts.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        shortcuts.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The operation id is read from the workflow's transaction output. The execute and
        // bulk-approve success callbacks set that output, so this expects one of them to have run.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs parameters = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(shortcuts, EbkMenuFloatingActionButton.MainButtonRotationType.Degress90, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperationObject, null, null);
        return FloatingActionShortcutsManager.newInstance(parameters, R.drawable.ic_sc_float_main_details);
    }

    public void countNewNotExecutedOperations(Integer componentTag, ResponseManagerResult<CountOutput> responseResult) {
        // Limits the count to the three status ids from getNotExecutedOperationStatusIds.
        GetOperationsInput input = new GetOperationsInput(componentTag, null, false, null, 1, null, null, getNotExecutedOperationStatusIds());
        countOperationsResult = responseResult;
        presenterPendingOperations.getPendingOperationsCount(input);
    }

    /**
     * Builds a new list on each call: expired, cancelled and pending-not-executed.
     */
    public List<Integer> getNotExecutedOperationStatusIds() {
        List<Integer> filterOperationStatusIds = new ArrayList<>();
        filterOperationStatusIds.add(Operation.OperationStatusType.ExpiredStatusType.id());
        filterOperationStatusIds.add(Operation.OperationStatusType.CancelledStatusType.id());
        filterOperationStatusIds.add(Operation.OperationStatusType.PendingNotExecuted.id());
        return filterOperationStatusIds;
    }

    public void getPendingOperations(GetOperationsInput input, @NonNull ResponseManagerResult<GetPendingOperationsOutput> responseManagerResult) {
        // A fresh list load drops any single operation chosen earlier, so getTransactionId falls
        // back to its fixed id.
        operationToExecute = null;
        pendingOperationsListResult = responseManagerResult;
        presenterPendingOperations.getPendingOperations(input);
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput operationAuthorizeDetailsInput) {
        // Self-contained variant of the request. On failure it offers Retry, which calls this
        // method again with the same input, or Back, which only closes the alert. On success it
        // shows the answer in the generic details dialog.
        operationAuthorizeDetailsResult = new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                AlertButtonClickListener retryAction = () -> {
                    getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
                };
                AlertButtonClickListener dismissAction = () -> {
                };
                showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction), new AlertButtonObject(getResources().getString(R.string.general_back), dismissAction), AlertDialogFragment.AlertType.ERROR.getValue(), true);
            }

            @Override
            public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput responseData) {
                GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(responseData, getResources().getString(R.string.pending_operations_details_title), null, false, false, this.getClass());
                Bundle detailsArgs = new Bundle();
                detailsArgs.putSerializable(GenericDetailsConstants.STATEMENT_TAG, genericTransactionDetailObject);
                detailsArgs.putString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE, getResources().getString(R.string.generic_transactions_details_title));
                showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE, detailsArgs, GenericTransactionDetailObject.class);
            }
        };

        presenterPendingOperations.getOperationAuthorizeDetails(operationAuthorizeDetailsInput);
    }

    public void getOperationAuthorizeDetails(OperationAuthorizeDetailsInput input, @NonNull ResponseManagerResult<OperationAuthorizeDetailOutput> responseManagerResult) {
        operationAuthorizeDetailsResult = responseManagerResult;
        presenterPendingOperations.getOperationAuthorizeDetails(input);
    }

    public void executeOperationByDetails(OperationInput operationInput, ResponseManagerResult<BaseTransactionOutput> newExecuteOperationPageResult) {
        // The reason is kept in the shared field, where bulk approve, bulk cancel and
        // addToStoreAndForward reuse it.
        reason = operationInput.getReason();
        executeAuthorizationResult = newExecuteOperationPageResult;
        // The credentialed call needs both a credential type and a token. For example, a
        // credential type with a null token goes to executeAuthorizationWithoutCredentials.
        if (operationInput.getCredentialType() != null && operationInput.getTokenValue() != null) {
            presenterPendingOperations.executeAuthorization(operationInput);
        } else {
            presenterPendingOperations.executeAuthorizationWithoutCredentials(operationInput);
        }
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput result) {
        if (executeAuthorizationResult != null) {
            // The output is stored only when a listener is waiting, and it is stored before that
            // listener is told.
            setTransactionOutput(result);
            executeAuthorizationResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onExecuteAuthorizationFailed(String message, ErrorObj errorObj) {
        if (executeAuthorizationResult != null) {
            executeAuthorizationResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public void cancelBulkOperation(Integer componentTag, ResponseManagerResult<GenericTransactionOutput> responseResult) {
        cancelBulkTransactionResult = responseResult;
        // Sends the current selectedOperationsUUID and reason. The UUID list is null until
        // setSelectedOperations has run.
        ManageBulkInput input = new ManageBulkInput(componentTag, null, selectedOperationsUUID, reason);
        presenterPendingOperations.cancelOperationsBulk(input);
    }

    @Override
    public void onCancelOperationsBulkSuccess(GenericTransactionOutput result) {
        if (cancelBulkTransactionResult != null) {
            cancelBulkTransactionResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onCancelOperationsBulkFailed(String message, ErrorObj errorObj) {
        if (cancelBulkTransactionResult != null) {
            cancelBulkTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public List<Operation> getSelectedOperations() {
        return selectedOperations;
    }

    public void setSelectedOperations(List<Operation> selectedOperations) {
        // Setting the list also rebuilds the UUID list. A null list makes that rebuild throw
        // NullPointerException.
        this.selectedOperations = selectedOperations;
        updateListOfSelectedOperationsUUID();
    }

    private void updateListOfSelectedOperationsUUID() {
        selectedOperationsUUID = new ArrayList<>();
        for (Operation operation : selectedOperations) {
            // Keeps list order: two operations give two UUIDs in the same order. An id that is not
            // in UUID text form makes UUID.fromString throw IllegalArgumentException.
            selectedOperationsUUID.add(UUID.fromString(operation.getOperationId()));
        }
    }


    public void cancelOperationAction(Integer componentTag, Operation operation, ResponseManagerResult<TransactionResults.ManagerOutput> responseManagerResult) {

        // The listener is stored now and again in cancelOperation when the user confirms. If the
        // dialog is dismissed, no request is sent but the slot still points to this listener.
        cancelOperationResult = responseManagerResult;

        String title;
        String message;

        // The wording depends on the operation. One the user can authorize is offered as a
        // decline, and any other as a cancel. Both paths send the same cancelOperation request.
        if (operation.getCanAuthorize()) {
            title = getResources().getString(R.string.pendingOperations_declineOperationTitle);
            message = getResources().getString(R.string.pendingOperations_declineOperationButtonMessage);
        } else {
            title = getResources().getString(R.string.pendingOperations_cancelOperationTitle);
            message = getResources().getString(R.string.pendingOperations_cancelOperationButtonMessage);
        }

        EditTextPopUpFragment dialog = EditTextPopUpFragment.newInstance(
                EbkEditText.InputType.anyString,
                title,
                getResources().getString(R.string.pendingOperations_declineOperationMessage),
                getResources().getString(R.string.pendingOperations_reason),
                null,
                message,
                getResources().getString(R.string.pendingOperations_keepOperationButtonMessage), new EditTextPopUpFragment.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        // do nothing
                    }

                    @Override
                    public void onConfirm(String reason) {
                        // The reason typed in the dialog goes straight into the request; the
                        // shared reason field is left unchanged.
                        CancelOperationInput input = new CancelOperationInput(componentTag, null, operation.getOperationId(), reason);
                        cancelOperation(input, responseManagerResult);
                    }
                }
        );
        InputFilter[] filterArray = new InputFilter[1];
        // Caps the typed reason at 250 characters.
        filterArray[0] = new InputFilter.LengthFilter(250);
        dialog.setFilters(filterArray);
        dialog.show(getChildFragmentManager(), EditTextPopUpFragment.TAG);
    }

    public void cancelThirdPartyOperation(Integer componentTag, Operation operation, ResponseManagerResult<TransactionResults.ManagerOutput> responseManagerResult) {
        cancelOperationResult = responseManagerResult;
        String title;
        String message;

        // Uses the same title choice as cancelOperationAction, but the button text for a
        // non-authorizable operation uses the third-party wording.
        if (operation.getCanAuthorize()) {
            title = getResources().getString(R.string.pendingOperations_declineOperationTitle);
            message = getResources().getString(R.string.pendingOperations_declineOperationButtonMessage);
        } else {
            title = getResources().getString(R.string.pendingOperations_cancelOperationTitle);
            message = getResources().getString(R.string.pendingOperations_declineOperation_third_party_decline);
        }

        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getResources().getString(R.string.pendingOperations_declineOperation_third_party));
        dialogBuilder.setPositiveButtonText(message);
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.pendingOperations_declineOperation_third_party_keep));
        dialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reason is collected here, so the request carries null.
                CancelOperationInput input = new CancelOperationInput(componentTag, null, operation.getOperationId(), null);
                cancelOperation(input, responseManagerResult);
            }
        });
        dialogBuilder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*do nothing*/
            }
        });
        CeleroDialog celeroDialog = dialogBuilder.build();
        celeroDialog.setBlockDialog(true);
        celeroDialog.show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * Both cancel dialogs end here. Storing the listener again makes sure the onCancelOperation
     * callbacks reach this request's listener.
     */
    private void cancelOperation(CancelOperationInput input, @NonNull ResponseManagerResult<TransactionResults.ManagerOutput> responseManagerResult) {
        cancelOperationResult = responseManagerResult;
        presenterPendingOperations.cancelOperation(input);
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        if (cancelOperationResult != null) {
            cancelOperationResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric result) {
        if (cancelOperationResult != null) {
            // The generic response is not passed on; the listener receives null as its data.
            cancelOperationResult.onInterfaceResultSuccess(null);
        }
    }

    public ArrayList<Object> generateDetailsList(OperationDetail detail) {
        ArrayList<Object> detailList = new ArrayList<>();
        for (ContactDetailValue value : detail.getContactDetailValues()) {
            // Keeps a value only if its label and value are non-empty and customerVisible is
            // exactly TRUE. For example, of three values where one has an empty label and one has
            // customerVisible null, only the third is listed.
            if (!TextUtils.isEmpty(value.getTransactionLabelDescription()) && !TextUtils.isEmpty(value.getLabelValue()) && Boolean.TRUE.equals(value.getCustomerVisible())) {
                detailList.add(new ObjectDetailValue(value.getTransactionLabelDescription(), value.getLabelValue()));
            }
        }
        return detailList;
    }

    public void callPendingOperationDetails(Integer componentTag, Operation operation) {
        // The steps run in order: remember the operation, save the tab into page data, check the
        // transaction configuration, then fetch authorize details and swap in the details page.
        operationToExecute = new PendingOperationToExecute(operation);
        HashMap<String, Object> otherData = new HashMap<>();
        // Reuses the existing other-data map so its other keys are kept. Without page data, a new
        // PageData is created holding only this map.
        if (applicationPage.getPageData() != null) {
            if (applicationPage.getPageData().getOtherData() != null) {
                otherData = applicationPage.getPageData().getOtherData();
            }
        }
        otherData.put(SELECTED_TAB, selectedTabPosition);
        if (applicationPage.getPageData() != null) {
            applicationPage.getPageData().setOtherData(otherData);
        } else {
            applicationPage.setPageData(new PageData(null, null, null, null, otherData));
        }
        getTransactionConfiguration(new ResponseManagerResult<Object>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                showDialogTopErrorMessage(message, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(Object responseData) {
                // A null configuration is treated as no access, and the only choice offered is
                // going back to the root.
                if (responseData == null) {
                    AlertButtonClickListener dismissAction = () -> {
                        navigateToRoot();
                    };
                    showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page), new AlertButtonObject(getResources().getString(R.string.errorHandling_goBack), dismissAction), AlertDialogFragment.AlertType.ERROR.getValue(), true);
                } else {
                    OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(componentTag, null, operation.getOperationId());
                    getOperationAuthorizeDetails(input, new ResponseManagerResult<OperationAuthorizeDetailOutput>() {
                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                            AlertButtonClickListener retryAction = () -> {
                                // Retry restarts the whole method, including saving the tab and
                                // checking the configuration again.
                                callPendingOperationDetails(componentTag, operation);
                            };
                            AlertButtonClickListener dismissAction = () -> {
                                navigateToRoot();
                            };
                            showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction), new AlertButtonObject(getResources().getString(R.string.errorHandling_goBack), dismissAction), AlertDialogFragment.AlertType.ERROR.getValue(), true);
                        }

                        @Override
                        public void onInterfaceResultSuccess(OperationAuthorizeDetailOutput responseData) {
                            // Builds the workflow object from the list operation plus the detail
                            // values filtered by generateDetailsList. transactionId is narrowed
                            // with intValue.
                            TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(operation.getTransactionId().intValue(), String.valueOf(operation.getTransactionValue()), operation.getTransactionCurrency(), generateDetailsList(responseData.getOperationDetail()), operation.getTransactionDescription(), FavouriteOperationsHelper.getOperationDefaultIconResId(null, null, operation.getTransactionId(), false, false));
                            transactionWorkflowObject.setOperationId(operation.getOperationId());
                            // Attaches the detail so getHashMapForSmsToken can build from it while
                            // this operation is open.
                            operationToExecute.setOperationDetail(responseData.getOperationDetail());
                            setTransactionWorkflowObject(transactionWorkflowObject);
                            // Pushes page index 1 and records the details fragment.
                            // goToAuthorizationPage later removes the second-to-last entry of
                            // fragments.
                            pageIndex.add(1);
                            BulkOperationDetailsFragment fragment = BulkOperationDetailsFragment.newInstance(componentTag, operation, responseData);
                            fragments.add(fragment);
                            getChildFragmentManager().beginTransaction().replace(R.id.fragmentTransactionContainer, fragment).commit();
                        }
                    });
                }
            }
        });

    }

    public PendingOperationsFilterFragment.FilteredValues getFilteredValues() {
        return filteredValues;
    }

    public void setFiltersValues(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        this.filteredValues = filteredValues;
    }

    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public void onGetPendingOperationsSuccess(GetPendingOperationsOutput result) {
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        if (pendingOperationsListResult != null) {
            pendingOperationsListResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetPendingOperationsCountSuccess(CountOutput result) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj) {
        if (countOperationsResult != null) {
            countOperationsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput result) {
        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        if (operationAuthorizeDetailsResult != null) {
            operationAuthorizeDetailsResult.onInterfaceResultFailed(message, errorObj);
        }
    }


    @Override
    protected void handleSearchSelect() {
        if (toolbarFilterInterface != null) {
            toolbarFilterInterface.openFilter();
        }
    }

    @Override
    public boolean onBackPressed() {
        // On the details page, back returns to the first page, forgets the chosen operation and
        // consumes the event. On any other page, back is left to the base class.
        if (baseView instanceof BulkOperationDetailsFragment) {
            goToFirstPage();
            operationToExecute = null;
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ToolbarFilterInterface getToolbarFilterInterface() {
        return toolbarFilterInterface;
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        approveBulkTransactionResult = responseManagerResult;
        setTransactionWorkflowObject(transactionWorkflowObject);
        // Approve uses the shared selectedOperationsUUID and reason. The workflow object is stored
        // before the request is sent.
        ManageBulkInput input = new ManageBulkInput(componentTag, null, null, credentialType, tokenValue, null, null, null, null, null, selectedOperationsUUID, reason);
        presenterPendingOperations.approveOperationsBulk(input);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, @NonNull ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        approveBulkTransactionResult = responseManagerResult;
        setTransactionWorkflowObject(transactionWorkflowObject);
        ManageBulkInput input = new ManageBulkInput(componentTag, null, null, null, null, null, null, null, null, null, selectedOperationsUUID, reason);
        presenterPendingOperations.approveOperationsBulkWithoutCredentials(input);
    }

    @Override
    public void onApproveOperationsBulkSuccess(GenericTransactionOutput result) {
        // Unlike onExecuteAuthorizationSuccess, the output is stored even when no listener is
        // waiting.
        setTransactionOutput(result);
        if (approveBulkTransactionResult != null) {
            approveBulkTransactionResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onApproveOperationsBulkFailed(String message, ErrorObj errorObj) {
        if (approveBulkTransactionResult != null) {
            approveBulkTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject input, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject input, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Casts the workflow's transaction input, so it must be a ManageBulkInput here or a
        // ClassCastException is thrown.
        return presenterPendingOperations.buildHashMapForApproveOperationsBulkTransactionAuthentication((ManageBulkInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // With a single operation open, the SMS map is built from its transaction id and its
        // detail, which is null if it was never set. Otherwise the map is built from the bulk
        // input.
        if (operationToExecute != null) {
            return presenterPendingOperations.getHashMapForSmsToken(getTransactionId(), PendingOperationToExecute.getOperationDetail(operationToExecute), null);
        } else {
            return presenterPendingOperations.buildApproveOperationsBulkSMSHashMap((ManageBulkInput) getTransactionWorkflowPresenter().getTransactionInput());
        }
    }

    @Override
    public void setTransactionInput(List<com.obledor.android.core.model.network.objects.generic.ContactDetailValue> additionalInfo) {
    }

    public void showTopSuccessMessage(String message) {
        showDialogTopSuccessMessage(message);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    //region pendingOperationToExecute
    static class PendingOperationToExecute {

        /**
         * Pairs the chosen list operation with its detail, which arrives later from the
         * authorize-details request.
         */
        private Operation operation;
        private OperationDetail operationDetail;

        public PendingOperationToExecute(Operation operation) {
            this.operation = operation;

        }

        /**
         * These static accessors take the holder as an argument; passing null throws
         * NullPointerException.
         */
        static Operation getOperation(PendingOperationToExecute val) {
            return val.operation;
        }

        static OperationDetail getOperationDetail(PendingOperationToExecute val) {
            return val.operationDetail;
        }

        public void setOperationDetail(OperationDetail operationDetail) {
            this.operationDetail = operationDetail;
        }
    }
    //endregion

    public void goToAuthorizationPage(ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult, String reason) {
        // The steps are: hide the keyboard, push page index 2, and build a new step 3 page whose
        // credential callback routes to executeOperationByDetails. Then the new page is swapped
        // into the container.
        hideKeyboard();
        pageIndex.add(2);
        try {
            NewBaseTransactionStep3Fragment newExecuteOperationPage = (NewBaseTransactionStep3Fragment) pages.get(2).newInstance();
            newExecuteOperationPage.setExecuteCredentialsManagerResult(executeCredentialsManagerResult);

            newExecuteOperationPage.setExecuteTransactionWithCredentials((compTag, credentialType, tokenValue, transactionWorkflowObject, result) -> {
                // The operation and transaction ids come from the workflow object the step 3 page
                // hands back. The reason is the one captured when goToAuthorizationPage was
                // called.
                OperationInput operationInput = new OperationInput(compTag, null, credentialType, tokenValue, null, null, null, null, transactionWorkflowObject.getOperationId(),
                        transactionWorkflowObject.getTransactionId(), false, reason);
                setTransactionWorkflowObject(transactionWorkflowObject);
                executeOperationByDetails(operationInput, executeCredentialsManagerResult);
            });

            // Hands this fragment's page data to the step 3 page when that page has an application
            // page.
            if (newExecuteOperationPage.getApplicationPage() != null) {
                newExecuteOperationPage.getApplicationPage().setPageData(applicationPage.getPageData());
            }
            fragments.add(newExecuteOperationPage);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception exe) {
            // Any exception other than InstantiationException returns before the fragment swap
            // below.
            return;
        }

        // Removes the second-to-last fragment and adds the newest, so the step 3 page takes the
        // previous page's place in the container.
        getChildFragmentManager().beginTransaction().remove(fragments.get(fragments.size() - 2)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fragmentTransactionContainer, fragments.get(fragments.size() - 1)).commit();
    }

    public void setOperationToExecute(PendingOperationToExecute operationToExecute) {
        this.operationToExecute = operationToExecute;
    }

    @Override
    public int getTransactionId() {
        // Uses the open operation's transaction id, or the fixed id 3023 otherwise, for example
        // right after getPendingOperations clears operationToExecute.
        return operationToExecute != null && PendingOperationToExecute.getOperation(operationToExecute) != null ? PendingOperationToExecute.getOperation(operationToExecute).getTransactionId() : 3023;
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput result) {

    }

    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Returns only the pending status, in contrast to the three ids used for counting.
     */
    public List<Integer> getPendingOperationStatusIds() {
        List<Integer> filterOperationStatusIds = new ArrayList<>();
        filterOperationStatusIds.add(Operation.OperationStatusType.PendingStatusType.id());
        return filterOperationStatusIds;
    }

    public void setSelectedTabPosition(int pos) {
        selectedTabPosition = pos;
    }

    public int getSelectedTabPosition() {
        // Restores the tab stored by callPendingOperationDetails when page data holds it, and
        // overwrites the field with it. getVisibleTab returns the field without this lookup.
        if (applicationPage.getPageData() != null) {
            if (applicationPage.getPageData().getOtherData() != null) {
                if (applicationPage.getPageData().getOtherData().get(SELECTED_TAB) != null) {
                    selectedTabPosition = (int) applicationPage.getPageData().getOtherData().get(SELECTED_TAB);
                }
            }
        }
        return selectedTabPosition;
    }

    public int getVisibleTab() {
        return selectedTabPosition;
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject input, Date date, @NonNull ResponseManagerResult<BaseTransactionOutput> responseResult) {
        executeAuthorizationResult = responseResult;
        // Needs operationToExecute to be set, because its operation supplies the ids.
        Operation operation = PendingOperationToExecute.getOperation(operationToExecute);
        // The boolean argument is true only when the first tab is selected.
        OperationInput operationInput = new OperationInput(operation.getOperationId(), operation.getTransactionId(), selectedTabPosition == 0, reason, null);
        operationInput.setComponentTag(componentTag);
        operationInput.setStoreAndForwardDate(date);
        // Clears the inherited cart flag before the request is sent.
        isAddOrEditCartTransaction = false;
        presenterPendingOperations.addToStoreAndForward(operationInput);
    }

    public Boolean getIsBulk() {
        if (applicationPage != null && applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null) {
            // Returns true only when IS_BULK maps to Boolean.TRUE. A missing key, null or false
            // gives false, and a non-Boolean value throws ClassCastException.
            return BooleanUtils.isTrue((Boolean) applicationPage.getPageData().getOtherData().get(IS_BULK));
        }
        return false;
    }
}

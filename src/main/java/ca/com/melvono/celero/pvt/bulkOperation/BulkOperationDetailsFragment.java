/*
 * Shows one operation through the inherited details page and routes its approve and decline
 * actions through the parent BulkOperationManagerFragment. newInstance stores the operation, the
 * detail output and the component tag in fields, and the base class reads them back through
 * getOperation and getOperationDetailResult. Approval first asks the manager for the
 * authentication service, then either executes the operation directly or opens the manager's
 * credentials page; both paths use one result handler that stores the output and moves to the last
 * page. Declining cancels through the manager, goes back and shows a success banner.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import android.text.TextUtils;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pvt.pendingOperations.PendingOperationDetailsFragment;

import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import transactionresults.TransactionResults;

/**
 * Details of one operation opened from a tab of BulkOperationManagerFragment, with approve and
 * decline for that operation alone. The manager keeps the operation as its single operation to
 * execute while this page is shown.
 */
public class BulkOperationDetailsFragment extends PendingOperationDetailsFragment {

    /**
     * The tag passed with every manager request this page makes.
     */
    private Integer componentTag;
    private Operation operation;
    private OperationAuthorizeDetailOutput operationAuthorizeDetailOutput;

    public static BulkOperationDetailsFragment newInstance(Integer componentTag, Operation operation, OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        BulkOperationDetailsFragment fragment = new BulkOperationDetailsFragment();
        fragment.componentTag = componentTag;
        fragment.operation = operation;
        fragment.operationAuthorizeDetailOutput = operationAuthorizeDetailOutput;
        return fragment;
    }

    private BulkOperationManagerFragment getManager() {
        // The page must be a child of BulkOperationManagerFragment; otherwise this cast throws.
        return (BulkOperationManagerFragment) getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager's back handling returns to the list while this page is its base view.
        getManager().setBaseView(this);
        // The toolbar's navigation icon goes through the manager's back handling, so it behaves
        // the same as the back key.
        getManager().setCustomBaseNavigationIconClickListener(v -> getManager().onBackPressed());
    }

    /**
     * Executed at once when the server asks for no credentials, otherwise through the credentials
     * page of the manager.
     */
    @Override
    protected void approveOperation() {
        final BulkOperationManagerFragment manager = getManager();
        manager.getTransactionAuthenticationService(componentTag, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // When the server gives no message, the generic approve failure text is shown.
                showDialogTopErrorMessageNoTitle(TextUtils.isEmpty(message) ? getString(R.string.pending_operations_approve_failure) : message, errorObj);
            }

            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {
                // One handler serves both paths, so a direct execution and one after the
                // credentials page end the same way.
                ResponseManagerResult<BaseTransactionOutput> executeResult = new ResponseManagerResult<BaseTransactionOutput>() {
                    @Override
                    public void onInterfaceResultSuccess(BaseTransactionOutput transactionOutput) {
                        // The output is stored on the manager before it moves to its last page.
                        manager.setTransactionOutput(transactionOutput);
                        manager.goToLastPage();
                    }

                    @Override
                    public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                        showDialogTopErrorMessageNoTitle(TextUtils.isEmpty(message) ? getString(R.string.pending_operations_approve_failure) : message, errorObj);
                    }
                };
                // An empty credentials list from the presenter means no credentials are needed, so
                // the operation runs straight away.
                if (manager.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials().isEmpty()) {
                    // Only the tag, the operation id and the transaction id are given; every other
                    // argument is null or false.
                    OperationInput operationInput = new OperationInput(componentTag, null, null, null, null, null, null, null, operation.getOperationId(),
                            operation.getTransactionId(), false, null);
                    manager.executeOperationByDetails(operationInput, executeResult);
                } else {
                    // The credentials page receives executeResult, so its outcome ends the same
                    // way as the direct path.
                    manager.goToAuthorizationPage(executeResult, null);
                }
            }
        });
    }

    @Override
    protected void declineOperation() {
        final BulkOperationManagerFragment manager = getManager();
        manager.cancelOperationAction(componentTag, operation, new ResponseManagerResult<TransactionResults.ManagerOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionResults.ManagerOutput result) {
                // Goes back first, leaving this page, and then shows the banner on the manager.
                manager.onBackPressed();
                manager.showTopSuccessMessage(getString(R.string.pendingOperations_cancelOperationSuccessMessage));
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Unlike approval, the server message is ignored here and a fixed cancel error is
                // shown.
                showDialogTopErrorMessage(getString(R.string.bulk_cancelErrorMessage), errorObj);
            }
        });
    }

    @Override
    protected Operation getOperation() {
        return operation;
    }

    @Override
    protected OperationAuthorizeDetailOutput getOperationDetailResult() {
        return operationAuthorizeDetailOutput;
    }
}

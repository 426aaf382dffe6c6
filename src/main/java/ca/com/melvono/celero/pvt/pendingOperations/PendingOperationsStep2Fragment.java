/*
 * Shows the detail step for a selected pending operation and drives its approval or decline
 * through a manager fragment found in the host activity. onCreate looks up that manager, registers
 * this fragment and the title with it, and caches its workflow object. Approving first requests
 * the authentication service. If no credentials come back, the transaction runs at once and the
 * flow jumps to the last page; otherwise it advances to the next page. Declining opens a
 * confirmation dialog whose positive button cancels the operation by id and returns to the first
 * page.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.interfaces.PendingOperationCancelInterface;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.newbase.pendingOperations.NewBasePendingOperationManagerFragment;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import textutils.StringUtils2;

public class PendingOperationsStep2Fragment extends PendingOperationDetailsFragment {

    /**
     * Passed as the first argument of every request this fragment sends through the manager; it
     * comes from the class hash code, so all instances share one value.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsStep2Fragment.class.hashCode();
    public static final int CODE_REQUEST = 888;
    /**
     * Static, so every instance shares it, and each newInstance call replaces the value.
     */
    private static PendingOperationCancelInterface onPendingOperationCancelInterface;
    /**
     * Set in onCreate; approve, decline and both getters dereference it, so they need onCreate to
     * have found a manager.
     */
    private NewBasePendingOperationManagerFragment pendingOperationsManagerFragment;
    private TransactionWorkflowObject transactionWorkflowObject;

    /**
     * Stores the listener in the static field rather than in fragment arguments, then returns a
     * fresh instance.
     */
    public static PendingOperationsStep2Fragment newInstance(PendingOperationCancelInterface pendingOperationCancelInterface) {
        onPendingOperationCancelInterface = pendingOperationCancelInterface;
        return new PendingOperationsStep2Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getResources().getString(R.string.pending_operations_title_details));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Every fragment in the activity's support manager is scanned; if several match, the
            // last one wins.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewBasePendingOperationManagerFragment) {
                    pendingOperationsManagerFragment = ((NewBasePendingOperationManagerFragment) fragment);
                }
            }
        }
        if (pendingOperationsManagerFragment != null) {
            // Hands this fragment and the title to the manager and caches the workflow object that
            // approveOperation later passes to executeTransactionWithoutCredentials.
            pendingOperationsManagerFragment.setBaseView(this);
            pendingOperationsManagerFragment.setCustomTitle(getString(R.string.pending_operations_title_details));
            transactionWorkflowObject = pendingOperationsManagerFragment.getTransactionWorkflowObject();
        }
    }

    /**
     * Strings are read up front; the success and failure texts are final so the nested callbacks
     * can capture them.
     */
    private void showCancelDialog() {
        String dialogMessage = getResources().getString(R.string.pending_operations_dialog_decline_message);
        String dialogPositiveText = getResources().getString(R.string.pending_operations_dialog_decline_button);
        final String cancellationSuccessMessage = getResources().getString(R.string.pending_operations_dialog_decline_success);
        final String cancellationErrorMessage = getResources().getString(R.string.pending_operations_dialog_decline_failure);
        CeleroDialogBuilder builder = new CeleroDialogBuilder();
        builder.setMessage(dialogMessage);
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id comes from the presenter's current transaction input, and the second
                // argument is null.
                CancelOperationInput cancelOperationInput = new CancelOperationInput(COMPONENT_TAG, null, pendingOperationsManagerFragment.getTransactionWorkflowPresenter().getTransactionInput().getOperationId());
                pendingOperationsManagerFragment.cancelOperation(cancelOperationInput, new ResponseManagerResult<ResponseGeneric>() {
                    @Override
                    public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                        // Shows the fixed failure text, not the server's errorMessage, together
                        // with the error object.
                        showDialogTopErrorMessage(cancellationErrorMessage, error);
                    }

                    @Override
                    public void onInterfaceResultSuccess(ResponseGeneric response) {

                        // Returns to the first page before showing the success message.
                        pendingOperationsManagerFragment.goToFirstPage();
                        pendingOperationsManagerFragment.showDialogTopSuccessMessageNoTitle(cancellationSuccessMessage);
                    }
                });
            }
        });
        builder.setPositiveButtonText(dialogPositiveText);
        builder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping the operation only hides the loading indicator; no request is sent.
                hideLoading();
            }
        });
        builder.setNegativeButtonText(getResources().getString(R.string.pending_operations_dialog_decline_keep_button));
        // Attached to the child fragment manager under the dialog's simple class name.
        builder.build().show(getChildFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    @Override
    protected void approveOperation() {
        // The authentication service is always called first; its result chooses between running
        // the transaction here and moving on to a credentials page.
        pendingOperationsManagerFragment.getTransactionAuthenticationService(
                COMPONENT_TAG,
                new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
                    @Override
                    public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                        // If the message is empty, the fixed approval-failure text is shown with a
                        // null error; otherwise the message is shown with the error object.
                        if (StringUtils2.isEmpty(errorMessage)) {
                            showDialogTopErrorMessageNoTitle(getResources().getString(R.string.pending_operations_approve_failure), null);
                        } else {
                            showDialogTopErrorMessageNoTitle(errorMessage, error);
                        }

                    }

                    @Override
                    public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput authenticationServiceOutput) {
                        // An empty credential list means no further authentication step, so the
                        // transaction is run directly.
                        if (pendingOperationsManagerFragment.getTransactionWorkflowPresenter()
                                .getTransactionAuthenticationServiceCredentials().isEmpty()) {
                            pendingOperationsManagerFragment.executeTransactionWithoutCredentials(
                                    COMPONENT_TAG,
                                    transactionWorkflowObject,
                                    new ResponseManagerResult<BaseTransactionOutput>() {
                                        // Captured when this callback object is created, inside
                                        // the authentication success handler, not when the
                                        // transaction result arrives.
                                        Activity activity = getActivity();

                                        @Override
                                        public void onInterfaceResultFailed(String message, ErrorObj error) {
                                            // Results are ignored unless the fragment is still
                                            // added, so no resources are read from a detached
                                            // fragment.
                                            if (activity != null && PendingOperationsStep2Fragment.this.isAdded()) {
                                                // The pairing is the reverse of the authentication
                                                // failure case: an empty message gets the fixed text
                                                // with the error, and a non-empty message is shown
                                                // with a null error.
                                                if (StringUtils2.isEmpty(message)) {
                                                    showDialogTopErrorMessageNoTitle(getResources().getString(R.string.pending_operations_approve_failure), error);
                                                } else {
                                                    showDialogTopErrorMessageNoTitle(message, null);
                                                }
                                            }

                                        }

                                        @Override
                                        public void onInterfaceResultSuccess(BaseTransactionOutput transactionOutput) {
                                            if (activity != null && PendingOperationsStep2Fragment.this.isAdded()) {
                                                // Only the first message is rewritten. With messages
                                                // [m] and status 10, m gets the
                                                // done-pending-operation text; with any other status
                                                // it gets the approve-success text; an empty or null
                                                // list is left unchanged. getProgress is read only
                                                // when messages exist.
                                                if (transactionOutput.getMessages() != null && !transactionOutput.getMessages().isEmpty() && transactionOutput.getProgress().getStatus().intValue() == 10) {
                                                    transactionOutput.getMessages().get(0).setMessage(getResources().getString(R.string.transactions_done_pending_operation));
                                                } else if (transactionOutput.getMessages() != null && !transactionOutput.getMessages().isEmpty()) {
                                                    transactionOutput.getMessages().get(0).setMessage(getResources().getString(R.string.pending_operations_approve_success));
                                                }
                                                // The output is stored on the manager before
                                                // navigating, so it is already set when the last
                                                // page is reached.
                                                pendingOperationsManagerFragment.setTransactionOutput(transactionOutput);
                                                pendingOperationsManagerFragment.goToLastPage();
                                            }
                                        }
                                    }
                            );
                        } else {
                            // Credentials exist, so no transaction runs here; the next page
                            // handles it.
                            pendingOperationsManagerFragment.nextPage();
                        }
                    }
                }
        );
    }

    @Override
    protected void declineOperation() {
        // Declining only opens the dialog; the cancel request goes out from its positive button.
        showCancelDialog();
    }

    @Override
    protected Operation getOperation() {

        // Read from the manager each time rather than cached in this fragment.
        return pendingOperationsManagerFragment.getSelectedOperation();
    }

    @Override
    protected OperationAuthorizeDetailOutput getOperationDetailResult() {
        return pendingOperationsManagerFragment.getSelectedOperationResult();
    }
}

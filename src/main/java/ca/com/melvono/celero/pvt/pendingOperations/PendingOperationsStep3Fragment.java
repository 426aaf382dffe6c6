/*
 * Overrides the base step-three success check to rewrite the first result message, using the same
 * status rule as the direct-execution path in PendingOperationsStep2Fragment.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep3Fragment;

import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class PendingOperationsStep3Fragment extends NewBaseTransactionStep3Fragment {

    @Override
    public void validateSuccessMessage(BaseTransactionOutput transactionOutput) {
        // Status 10 selects the done-pending-operation text, and any other status the
        // approve-success text. A null or empty message list is left untouched.
        if (transactionOutput.getMessages() != null && !transactionOutput.getMessages().isEmpty() && transactionOutput.getProgress().getStatus().intValue() == 10) {
            transactionOutput.getMessages().get(0).setMessage(getResources().getString(R.string.transactions_done_pending_operation));
        } else if (transactionOutput.getMessages() != null && !transactionOutput.getMessages().isEmpty()) {
            transactionOutput.getMessages().get(0).setMessage(getResources().getString(R.string.pending_operations_approve_success));
        }
    }
}

/*
 * Shows a dialog of actions for one pending operation, approve and optionally cancel, and passes
 * each tap to a caller-supplied OperationsActions callback. The operation travels in the fragment
 * arguments, while the callback is set through addOperationsActions, so callers chain it after
 * newInstance and before the view is created. onCreateView wires the buttons and onStart stretches
 * the window.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.BaseDialogFragment;
import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.operations.Operation;

public class PendingOperationsActionsDialogFragment extends BaseDialogFragment {

    private static final String ACTUAL_OPERATION = "actualOperation";
    /**
     * Held only in this field, not in the arguments, and when it is null at view creation no
     * button gets a listener.
     */
    private OperationsActions operationsActions;


    public static PendingOperationsActionsDialogFragment newInstance(Operation operation) {
        Bundle args = new Bundle();
        // Stored as Serializable so setupActions can read the operation back from the arguments.
        args.putSerializable(ACTUAL_OPERATION, operation);
        PendingOperationsActionsDialogFragment fragment = new PendingOperationsActionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_pending_operations_actions, container, false);
        setupActions();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width with height wrapping the content; the transparent background lets the
            // layout's own background show instead of the window default.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public PendingOperationsActionsDialogFragment addOperationsActions(OperationsActions operationsActions) {
        this.operationsActions = operationsActions;
        return this;
    }

    private void setupActions() {
        // If the callback, the arguments or the operation is missing, the buttons get no listeners
        // and the cancel option keeps its layout visibility.
        if (operationsActions == null || getArguments() == null || getArguments().getSerializable(ACTUAL_OPERATION) == null) {
            return;
        }
        Operation operation = (Operation) getArguments().getSerializable(ACTUAL_OPERATION);

        // Approve is always wired; cancel is shown and wired only when the operation allows
        // cancelling. Both pass the current dialog along with the operation.
        rootView.findViewById(R.id.approve_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationsActions.approveOperation(getDialog(), operation);
            }
        });
        TextView cancel_operation = rootView.findViewById(R.id.cancel_operation);
        if (operation != null && operation.getCanCancel()) {
            cancel_operation.setVisibility(View.VISIBLE);
            cancel_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operationsActions.cancelOperation(getDialog(), operation);
                }
            });
        } else {
            cancel_operation.setVisibility(View.GONE);
        }

    }


    /**
     * Callbacks receive the hosting dialog and the operation the dialog was created for.
     */
    public interface OperationsActions {
        void approveOperation(Dialog dialog, Operation operation);

        void cancelOperation(Dialog dialog, Operation operation);
    }
}

/*
 * Declares the callbacks of a pending-operations screen for eight requests: the list, its count,
 * one operation's authorize detail, a single cancel, bulk approve, bulk cancel, executing an
 * authorization and the pending transaction types. Each request has one Success method taking its
 * own typed result and one Failed method taking a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;

/**
 * Screen contract of the PendingOperationsManagement requests; loading calls come from BaseView.
 */
public interface PendingOperationsManagementView extends BaseView {

    /**
     * Every Failed method here has this same (message, ErrorObj) signature, while each Success
     * method takes a result type of its own.
     */
    void onExecuteAuthorizationFailed(String message, ErrorObj errorObj);

    void onGetPendingOperationsFailed(String message, ErrorObj errorObj);

    void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj);

    void onCancelOperationFailed(String message, ErrorObj errorObj);

    void onApproveOperationsBulkFailed(String message, ErrorObj errorObj);

    void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj);

    void onCancelOperationsBulkFailed(String message, ErrorObj errorObj);

    void onGetPendingOperationsSuccess(GetPendingOperationsOutput result);

    /**
     * The count has its own request and callback pair, separate from the list in
     * onGetPendingOperationsSuccess, so the two results can arrive independently of each other.
     */
    void onGetPendingOperationsCountSuccess(CountOutput result);

    void onGetPendingOperationsCountFailed(String message, ErrorObj errorObj);

    void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput result);

    void onCancelOperationSuccess(ResponseGeneric result);

    void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput result);

    /**
     * Both bulk requests report success with GenericTransactionOutput, while cancelling a single
     * operation reports ResponseGeneric, so single and bulk results reach the screen as different
     * types.
     */
    void onApproveOperationsBulkSuccess(GenericTransactionOutput result);

    void onCancelOperationsBulkSuccess(GenericTransactionOutput result);

    void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput result);
}

/*
 * Declares the two callbacks a screen gets from the pending transaction types request: a failure
 * with a message and an ErrorObj, and a success with the output.
 * PendingOperationsFilterView$$State forwards or queues them.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;

/**
 * Screen contract of the PendingOperationsFilter requests; loading calls come from BaseView.
 */
public interface PendingOperationsFilterView extends BaseView {

    void onGetPendingTransactionTypesFailed(String message, ErrorObj errorObj);

    void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput pendingTransactionTypesOutput);
}

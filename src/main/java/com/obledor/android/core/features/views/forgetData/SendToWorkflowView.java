/*
 * Declares how a screen learns the result of a workflow submission: a failure with a message and
 * an ErrorObj, or a success carrying a BaseTransactionOutput.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the SendToWorkflow requests; loading calls come from BaseView.
 */
public interface SendToWorkflowView extends BaseView {

    void onSendToWorkflowFailed(String message, ErrorObj error);

    void onSendToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);
}

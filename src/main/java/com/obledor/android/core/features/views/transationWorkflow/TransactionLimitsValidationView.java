/*
 * Declares the two outcomes of a transaction limits validation: success with a
 * UserTransactionLimitsOutput, or failure with a message and an ErrorObj.
 * TransactionLimitsValidationView$$State queues and relays them.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;

/**
 * Screen contract of the TransactionLimitsValidation requests; loading calls come from BaseView.
 */
public interface TransactionLimitsValidationView extends BaseView {

    void onValidateLimitsFailed(String message, ErrorObj e);

    void onValidateLimitsSuccess(UserTransactionLimitsOutput userTransactionLimitsOutput);
}

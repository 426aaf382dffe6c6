/*
 * Declares the callbacks a screen receives during a transaction workflow. Operation details,
 * transfer periodicities, required token positions, OTP sending, authentication and configuration
 * each report success with a result object or failure with a message and an ErrorObj. The
 * transaction id check reports through two payload-free signals or a failure callback.
 * TransactionWorkflowView$$State implements it to queue and relay the calls.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import java.util.ArrayList;

/**
 * Screen contract of the TransactionWorkflow requests; loading calls come from BaseView.
 */
public interface TransactionWorkflowView extends BaseView {

    void onGetTransferPeriodicitiesFailed(String failCause, ErrorObj error);

    void onTransactionIdValidationFailed(String failCause, ErrorObj error);

    void onSendOtpTokenFailed(String failCause, ErrorObj error);

    void onMatrixTokenRequiredPositionsFailed(String failCause, ErrorObj error);

    void onTransactionConfigurationSuccess(TransactionConfigurationItem result);

    void onTransactionConfigurationFailed(String failCause, ErrorObj error);

    /**
     * Carries no data; the screen tells the outcome apart only by which of this pair is called.
     */
    void onTransactionIdAvailable();

    void onTransactionIdNotAvailable();

    void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput result);

    void onTransactionAuthenticationServiceFailed(String failCause, ErrorObj error);

    void onSendOtpTokenSuccess(ResponseSendOtpToken result);

    /**
     * Positions arrive as plain strings in an ArrayList; nothing in this contract fixes how many
     * there are or their format.
     */
    void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> result);

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter result);

    void onGetOperationDetailsSuccess(ResponseOperationDetail result);

    void onGetOperationDetailsFailed(String failCause, ErrorObj error);
}

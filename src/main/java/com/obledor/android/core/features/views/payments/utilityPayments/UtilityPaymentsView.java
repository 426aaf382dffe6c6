/*
 * Declares the callbacks a presenter uses to report two requests: a payment-entity lookup and the
 * utility payment itself. Each request has a failure and success pair, and
 * UtilityPaymentsView$$State implements every one of them as a queued command.
 */
package com.obledor.android.core.features.views.payments.utilityPayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the UtilityPayments requests; loading calls come from BaseView.
 */
public interface UtilityPaymentsView extends BaseView {

    /**
     * Failure callbacks take a message and an ErrorObj. The state class passes both on unchanged.
     */
    void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onUtilityPaymentFailed(String message, ErrorObj errorObj);

    void onUtilityPaymentSuccess(BaseTransactionOutput baseTransactionOutput);
}

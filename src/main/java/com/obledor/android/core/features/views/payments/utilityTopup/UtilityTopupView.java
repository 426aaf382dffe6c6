/*
 * Declares the callbacks for three requests used in a top-up flow: the payment-entity list, that
 * list's options, and the top-up itself. Each request has its own failure and success callback,
 * and UtilityTopupView$$State implements each of them as a queued command.
 */
package com.obledor.android.core.features.views.payments.utilityTopup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the UtilityTopup requests; loading calls come from BaseView.
 */
public interface UtilityTopupView extends BaseView {

    /**
     * Every failure callback here takes a message and an ErrorObj, which the state forwards
     * unchanged.
     */
    void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj);

    /**
     * Carries the options response for an entity request, separate from the entity list itself.
     */
    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);

    void onUtilityTopupFailed(String message, ErrorObj errorObj);

    /**
     * Receives the transaction output when the top-up succeeds.
     */
    void onUtilityTopupSuccess(BaseTransactionOutput baseTransactionOutput);
}

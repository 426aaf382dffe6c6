/*
 * Declares the results of four requests: payment entities, entity options, entity products and a
 * configurable payment. Each request has a failure method taking a message and an error object,
 * and a success method taking that request's result type.
 */
package com.obledor.android.core.features.views.payments.configurablePayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the ConfigurablePayments requests; loading calls come from BaseView.
 */
public interface ConfigurablePaymentsView extends BaseView {

    void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj);

    void onConfigurablePaymentFailed(String message, ErrorObj errorObj);

    /**
     * The configurable payment success delivers a BaseTransactionOutput, not a network response
     * class like the three lookup successes.
     */
    void onConfigurablePaymentSuccess(BaseTransactionOutput baseTransactionOutput);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts);
}

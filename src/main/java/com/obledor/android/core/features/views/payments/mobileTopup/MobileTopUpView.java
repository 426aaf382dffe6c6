/*
 * Declares the results of three requests: payment entities, their options and a mobile top-up.
 * Each step reports a failure with a message and an error object, or a success with its result
 * object.
 */
package com.obledor.android.core.features.views.payments.mobileTopup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.payments.MobileTopUpOutput;

/**
 * Screen contract of the MobileTopUp requests; loading calls come from BaseView.
 */
public interface MobileTopUpView extends BaseView {

    void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj);

    void onMobileTopupFailed(String message, ErrorObj errorObj);

    /**
     * The top-up success delivers a MobileTopUpOutput, not a network response class like the two
     * lookup successes.
     */
    void onMobileTopupSuccess(MobileTopUpOutput mobileTopUpOutput);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);
}

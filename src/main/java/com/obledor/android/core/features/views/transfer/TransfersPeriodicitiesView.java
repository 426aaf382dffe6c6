/*
 * Declares the outcomes of the transfer periodicities request, delivered through
 * TransfersPeriodicitiesView$$State.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

/**
 * Screen contract of the TransfersPeriodicities requests; loading calls come from BaseView.
 */
public interface TransfersPeriodicitiesView extends BaseView {

    /**
     * The message String comes first, then the ErrorObj.
     */
    void onGetTransferPeriodicitiesFailed(String error, ErrorObj errorObj);

    /**
     * Success with the ResponseGenericParameter result.
     */
    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseTransferPeriodicity);
}

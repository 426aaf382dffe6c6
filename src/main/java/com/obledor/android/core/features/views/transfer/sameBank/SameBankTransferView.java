/*
 * Declares the success and failure outcomes of the SameBankTransfer request, delivered through
 * SameBankTransferView$$State.
 */
package com.obledor.android.core.features.views.transfer.sameBank;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the SameBankTransfer requests; loading calls come from BaseView.
 */
public interface SameBankTransferView extends BaseView {

    /**
     * Success with the BaseTransactionOutput of the transfer.
     */
    void onSameBankTransferSuccess(BaseTransactionOutput baseTransactionOutput);

    /**
     * Failure: failMessage text, then the ErrorObj.
     */
    void onSameBankTransferFailed(String failMessage, ErrorObj errorObj);
}

/*
 * Declares the success and failure outcomes of the OwnAccountTransfer request, delivered through
 * OwnAccountTransferView$$State.
 */
package com.obledor.android.core.features.views.transfer.ownAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the OwnAccountTransfer requests; loading calls come from BaseView.
 */
public interface OwnAccountTransferView extends BaseView {

    /**
     * Failure: message text, then the ErrorObj.
     */
    void onOwnAccountTransferFailed(String message, ErrorObj errorObj);

    /**
     * Success with the BaseTransactionOutput of the transfer.
     */
    void onOwnAccountTransferSuccess(BaseTransactionOutput baseTransactionOutput);
}

/*
 * Declares the outcomes of the categories fetch and of the transfer itself for the
 * OtherBankTransfer screen, delivered through OtherBankTransferView$$State.
 */
package com.obledor.android.core.features.views.transfer.otherBank;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the OtherBankTransfer requests; loading calls come from BaseView.
 */
public interface OtherBankTransferView extends BaseView {

    /**
     * Categories failure: message text, then the ErrorObj.
     */
    void onGetTransferCategoriesFailed(String message, ErrorObj error);

    void onGetTransferCategoriesSuccess(ResponseGenericParameter responseGenericParameter);

    /**
     * Transfer failure, with the same argument order as the categories failure.
     */
    void onOtherBankTransferFailed(String message, ErrorObj error);

    /**
     * Transfer success with its BaseTransactionOutput.
     */
    void onOtherBankTransferSuccess(BaseTransactionOutput baseTransactionOutput);
}

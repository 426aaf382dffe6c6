/*
 * Callbacks the list presenter drives through its view state: a failure with its message and error
 * object, or the list of transactions. showLoading and hideLoading come from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface ETransferTransactionView extends BaseView {

    void onGetETransferTransactionFailed(String errorMessage, ErrorObj errorObj);

    void onGetETransferTransactionSuccess(List<TransactionResponse> response);

}

/*
 * Callbacks the detail presenter drives through its view state: a failure with its message and
 * error object, or the list of detail history entries. The loading toggles come from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface ETransferTransactionDetailView extends BaseView {

    void onGetETransferTransactionDetailFailed(String errorMessage, ErrorObj errorObj);

    void onGetETransferTransactionDetailSuccess(List<TransactionDetailHistoryResponse> response);

}

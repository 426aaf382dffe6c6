/*
 * Screen contract for the all-rules request: success carries a ResponseObjectResult wrapping
 * TransactionRulesResponse, failure a message and ErrorObj; the loading calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Callbacks of the request for all transaction rules.
 */
public interface TransactionRulesView extends BaseView {

    void onGetALlTransactionRulesFailed(String message, ErrorObj error);

    void onGetAllTransactionRulesSuccess(ResponseObjectResult<TransactionRulesResponse> response);
}

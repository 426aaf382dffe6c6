/*
 * View contract for the account transactions screen: it receives the fetched transactions on
 * success, or an error message and error object on failure; loading calls come from BaseView.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface AccountTransactionsView extends BaseView{
    void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response);
    void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);


}

/*
 * Connects the view and TransactionRulesModel: getAllTransactionRules starts the fetch with the
 * presenter itself as listener, and the listener callbacks relay each result to the view state.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class TransactionRulesPresenter extends BasePresenter<TransactionRulesView> implements TransactionRulesModel.TransactionRulesListener {

    /**
     * The class hash code serves as the request tag passed on to executeTask.
     */
    public void getAllTransactionRules(){
        new TransactionRulesModel().getAllTransactionRules(TransactionRulesPresenter.class.hashCode(), this);
    }

    @Override
    public void onGetAllTransactionRulesFailed(String message, ErrorObj error) {
        getViewState().onGetALlTransactionRulesFailed(message, error);
    }

    @Override
    public void onGetAllTransactionRulesSuccess(ResponseObjectResult<TransactionRulesResponse> response) {
        // Loading is hidden before the response is delivered to the view.
        getViewState().hideLoading();
        getViewState().onGetAllTransactionRulesSuccess(response);
    }
}

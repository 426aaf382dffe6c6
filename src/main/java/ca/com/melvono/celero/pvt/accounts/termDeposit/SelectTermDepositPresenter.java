/*
 * Drives the term-deposit selection screen. getTermsDeposit shows loading, creates a model bound
 * to this presenter and asks it for the terms matching the input. The success and failure
 * callbacks hide loading and pass the result or error on to the view state.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class SelectTermDepositPresenter extends BasePresenter<SelectTermDepositView> implements SelectTermDepositModel.SelectTermDepositListener {

    public void getTermsDeposit(SelectTermDepositInput input) {
        getViewState().showLoading();
        // Every call here uses request id 0, both for the pending-task check and for the request
        // itself.
        Integer requestId = 0;
        SelectTermDepositModel model = new SelectTermDepositModel(this);
        if (BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        model.getTermsDeposit(requestId, false, null, input);
    }

    @Override
    public void onGetTermsDepositSuccess(ResponseObjectResult<SelectTermResponse> selectTermDepositResult) {
        getViewState().hideLoading();
        getViewState().onGetTermsDepositSuccess(selectTermDepositResult);
    }

    @Override
    public void onGetTermsDepositFailed(String responseMessage, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onGetTermsDepositFailed(responseMessage, error);
    }
}

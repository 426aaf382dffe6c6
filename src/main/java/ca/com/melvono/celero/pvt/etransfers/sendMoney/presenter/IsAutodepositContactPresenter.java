/*
 * Runs the auto-deposit contact lookup for IsAutodepositContactView and relays the answer.
 * isAutodepositContact shows loading, creates a model with this presenter as its listener and
 * starts the request. The model later calls one of the two listener methods, which hide loading
 * when no tasks remain for the tag and pass the result or error to the view.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.presenter;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.IsAutoDepositContactModel;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.view.IsAutodepositContactView;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class IsAutodepositContactPresenter extends BasePresenter<IsAutodepositContactView> implements IsAutoDepositContactModel.IsAutoDepositContactModelListener {

    @Override
    public void IsAutoDepositContactSuccess(int componentTag, ResponseObjectResult<IsAutodepositContactResponse> responseObject) {
        // Loading is hidden only once BaseModel reports no pending task for this componentTag, so
        // other requests sharing the tag keep the indicator up.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().IsAutodepositContactSuccess(responseObject);
    }

    @Override
    public void IsAutoDepositContactFailed(int componentTag, String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().IsAutodepositContactFailed(message, errorObj);
    }

    public void isAutodepositContact(int componentTag, IsAutodepositContactRequest request) {
        IsAutoDepositContactModel isAutoDepositContactModel = new IsAutoDepositContactModel(this);
        // Shown unconditionally, unlike SendMoneyPresenter, which checks for pending tasks first.
        getViewState().showLoading();

        isAutoDepositContactModel.isAutoDepositContact(componentTag, request);
    }

}

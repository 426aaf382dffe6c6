/*
 * Links DeletePayeeManager and DeletePayeeModel. Each removePayee call shows loading and then
 * starts a request on a new model, with this presenter as the receiver. When the model reports
 * back, loading is hidden first, and then success or failure is passed through the view state to
 * the view.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class DeletePayeePresenter extends BasePresenter<DeletePayeeView> implements DeletePayeeModel.DeletePayeeModelResponse {

    /**
     * A fresh model for each call, so every request has its own handler.
     */
    public void removePayee(int taskId,PayeeObject payeeObject) {
        getViewState().showLoading();
        new DeletePayeeModel(this).deletePayee(taskId, payeeObject);
    }

    public void removePayee(int taskId,String username, String password, PayeeObject payeeObject) {
        getViewState().showLoading();
        new DeletePayeeModel(this).deletePayee(taskId, username, password, payeeObject);
    }

    @Override
    public void onDeleteSuccess(ResponseObjectResultCredentials response) {
        getViewState().hideLoading();
        getViewState().onDeleteSuccess(response);
    }

    @Override
    public void onDeleteFailed(String message, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onDeleteFailed(message, error);
    }
}

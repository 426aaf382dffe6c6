/*
 * Runs the open-account request for OpenAccountView. openAccount shows loading and builds an
 * OpenAccountModel with this presenter as its listener. It then starts the request under task id
 * 0, without a working key or extra data. The model's callbacks hide loading first and then pass
 * the result or error on through the view state.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.objects.accounts.open.OpenAccountInput;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountPresenter extends BasePresenter<OpenAccountView> implements OpenAccountModel.OpenAccountListener {

    @Override
    public void onOpenAccountFailed(String tag, ErrorObj errorObj) {
        // Loading is hidden before the result is forwarded, so the view's handler runs with the
        // spinner gone.
        getViewState().hideLoading();
        getViewState().onOpenAccountFailed(tag, errorObj);
    }

    @Override
    public void onOpenAccountSuccess(ResponseObjectResultDefault responseObjectResultWithdrawal) {
        getViewState().hideLoading();
        getViewState().onOpenAccountSuccess(responseObjectResultWithdrawal);
    }

    void openAccount(OpenAccountInput openAccountInput) {
        getViewState().showLoading();
        // Every request uses task id 0, so all open-account calls share one pending-task slot.
        Integer taskId = 0;
        OpenAccountModel model = new OpenAccountModel(this);
        // When a task with id 0 is still pending, showLoading is sent again before the new request
        // starts.
        if (BaseModel.existPendingTasks(taskId)) {
            getViewState().showLoading();
        }
        // False and null select no working key and no additional data for the service.
        model.openAccount(taskId, false, null, openAccountInput);
    }
}

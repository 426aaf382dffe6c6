/*
 * Drives the SIN check for a SinView. getCustomerHasSin shows loading and starts the model request
 * as task 0. The model calls back into this presenter, which hides loading and then forwards the
 * result or error to the view state.
 */
package ca.com.melvono.celero.pvt.sin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class SinPresenter extends BasePresenter<SinView> implements SinModel.CustomerHasSinListener {

    public void getCustomerHasSin() {
        getViewState().showLoading();
        Integer idTask = 0;
        // A new model for each request, which keeps this presenter as its only listener.
        SinModel model = new SinModel(this);
        if (!BaseModel.existPendingTasks(idTask)) {
            getViewState().showLoading();
        }
        model.getCustomerHasSin(idTask, false, null);
    }

    @Override
    public void onCustomerHasSinSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onCustomerHasSinSuccess(response);
    }

    @Override
    public void onCustomerHasSinFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onCustomerHasSinFailed(message, errorObj);
    }
}

/*
 * Connects CoreDateView to CoreDateModel: getCoreDate shows loading and starts the request, and
 * the listener callbacks hide loading and forward the result or error to the view state.
 */
package ca.com.melvono.celero.pvt.coreDate;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class CoreDatePresenter extends BasePresenter<CoreDateView> implements CoreDateModel.GetCoreDateListener {

    public void getCoreDate() {
        getViewState().showLoading();
        CoreDateModel cdm = new CoreDateModel();
        // The task ID is the class's hash code, so every instance of this presenter passes the
        // same ID.
        cdm.getCoreDate(CoreDatePresenter.class.hashCode(), this);

    }

    @Override
    public void onGetCoreDateSuccess(String coreDate) {
        getViewState().hideLoading();
        getViewState().onGetCoreDateSuccess(coreDate);
    }

    @Override
    public void onGetCoreDateFailed(String errorMessage, ErrorObj errorObj) {
        // On failure the error is delivered before loading is hidden, the reverse of the success
        // order.
        getViewState().onGetCoreDateFailed(errorMessage, errorObj);
        getViewState().hideLoading();
    }
}

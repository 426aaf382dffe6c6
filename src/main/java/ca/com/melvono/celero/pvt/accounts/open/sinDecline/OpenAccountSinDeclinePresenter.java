/*
 * Drives the sin-decline screen. getSinDeclineItems shows the loading indicator, creates a model
 * bound to this presenter and starts the request. The listener callbacks hide the indicator before
 * passing the result or error on to the view state.
 */
package ca.com.melvono.celero.pvt.accounts.open.sinDecline;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountSinDeclinePresenter extends BasePresenter<OpenAccountSinDeclineView> implements OpenAccountSinDeclineModel.OpenAccountSinDeclineListener {

    public void getSinDeclineItems() {
        getViewState().showLoading();
        // A fixed request id of 0 is used both for the pending-task check and for the request
        // itself.
        Integer requestId = 0;
        OpenAccountSinDeclineModel model = new OpenAccountSinDeclineModel(this);
        if (BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        model.getSinDeclineItems(requestId, false, null);
    }

    @Override
    public void onGetIntendedItemsSuccess(ResponseObjectResultDefault openAccountSinDeclineResult) {
        // Hiding the indicator first means the view gets the result with no spinner left showing.
        getViewState().hideLoading();
        getViewState().onGetSinDeclineItemsSuccess(openAccountSinDeclineResult);
    }

    @Override
    public void onGetIntendedItemsSuccessFailed(String responseMessage, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onGetSinDeclineItemsSuccessFailed(responseMessage, error);
    }
}

/*
 * Starts the intended-use request and relays its outcome to the view. getIntendedItems shows
 * loading, builds a fresh model with this presenter as listener and starts the request under task
 * id 0. Each callback hides loading before passing the response, or the message and error, to the
 * view state.
 */
package ca.com.melvono.celero.pvt.accounts.open.intended;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;
import ca.com.melvono.celero.objects.accounts.open.intended.OpenAccountIntendedInput;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class OpenAccountIntendedPresenter extends BasePresenter<OpenAccountIntendedView> implements OpenAccountIntendedModel.OpenAccountIntendedListener {


    public void getIntendedItems(OpenAccountIntendedInput intendedInput){

        getViewState().showLoading();
        // The id 0 is used both for the pending-task query and for the request itself.
        Integer tag = 0;
        OpenAccountIntendedModel model = new OpenAccountIntendedModel(this);

        if (BaseModel.existPendingTasks(tag)){
            getViewState().showLoading();
        }

        model.getIntendedItems(tag, false, null, intendedInput);
    }

    @Override
    public void onGetIntendedItemsSuccess(ResponseObjectResult<IntendedUseOutput> responseObj) {
        getViewState().hideLoading();
        getViewState().onGetIntendedItemsSuccess(responseObj);
    }

    @Override
    public void onGetIntendedItemsSuccessFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        // The listener's onGetIntendedItemsSuccessFailed reaches the view as
        // onGetIntendedItemsFailed.
        getViewState().onGetIntendedItemsFailed(message, errorObj);
    }
}

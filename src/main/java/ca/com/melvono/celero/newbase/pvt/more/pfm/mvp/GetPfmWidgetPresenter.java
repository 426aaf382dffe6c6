/*
 * Drives the PFM widget screen: getPfmWidget shows the loading indicator and starts a
 * GetPfmWidgetModel request with itself as listener. The two callbacks then clear the indicator
 * when allowed and forward the result to the view state.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PFMWidgetsInput;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public class GetPfmWidgetPresenter extends BasePresenter<GetPfmWidgetView> implements GetPfmWidgetModel.GetPfmWidgetModelListener {

    public void getPfmWidget(int componentTag, PFMWidgetsInput input) {
        getViewState().showLoading();
        new GetPfmWidgetModel().getPfmWidget(componentTag, input, this);
    }

    @Override
    public void onGetPfmWidgetFailed(int componentTag, String errorKey, ErrorObj errorObj) {
        // hideLoading is skipped while BaseModel.existPendingTasks(componentTag) is true, and it
        // runs before the result is forwarded, so the view receives the result with the indicator
        // already cleared.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPfmWidgetFailed(componentTag, errorKey, errorObj);
    }

    @Override
    public void onGetPfmWidgetSuccess(int componentTag, ResponseObjectResult<PfmWidgetResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPfmWidgetSuccess(componentTag, response);
    }
}

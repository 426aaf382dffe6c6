/*
 * Runs a card-settings request through GetCardSettingsModel and passes its result to the view
 * state. Loading is shown when a request starts, but it is hidden only when
 * BaseModel.existPendingTasks returns false for the result's componentTag, so requests that share
 * a tag can keep one indicator up between them.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public class GetCardSettingsPresenter extends BasePresenter<GetCardSettingsView> implements GetCardSettingsModel.GetCardSettingsModelListener {

    public void getCardSettings(int componentTag, GetCardSettingsRequest request) {
        getViewState().showLoading();
        GetCardSettingsModel model = new GetCardSettingsModel();
        model.getCardSettings(componentTag, request, this);
    }

    @Override
    public void onGetCardSettingsSuccess(int componentTag, ResponseObjectResult<GetCardSettingsResponse> response) {
        // For example, if existPendingTasks(3) still returns true when the first of two tag-3
        // results arrives, the indicator stays up and only the later result hides it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The result is delivered whether or not loading was hidden just before.
        getViewState().onGetCardSettingsSuccess(componentTag, response);
    }

    @Override
    public void onGetCardSettingsFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardSettingsFailed(componentTag, errorMessage, errorObj);
    }
}

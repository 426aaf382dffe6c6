/*
 * Drives the set-card-limit screen. setCardLimit shows loading through the view state, then starts
 * a new SetCardLimitModel request with the presenter itself as listener. Each result callback may
 * hide loading and then forwards the tag and outcome to the view state.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.objects.SetCardLimitRequest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public class SetCardLimitPresenter extends BasePresenter<SetCardLimitView> implements SetCardLimitModel.SetCardLimitModelListener {

    @Override
    public void onSetCardLimitFailed(int componentTag, String errorMessage, ErrorObj errorObj) {

        // Loading stays visible while the base model still has pending tasks for this tag, so
        // another request under the same tag keeps the indicator up.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSetCardLimitFailed(componentTag, errorMessage, errorObj);
    }

    @Override
    public void onSetCardLimitSuccess(int componentTag, ResponseObjectResultDefault result) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onSetCardLimitSuccess(componentTag, result);
    }

    public void setCardLimit(int componentTag, SetCardLimitRequest setCardLimitRequest) {

        getViewState().showLoading();

        new SetCardLimitModel().setCardLimit(componentTag, setCardLimitRequest, this);
    }
}

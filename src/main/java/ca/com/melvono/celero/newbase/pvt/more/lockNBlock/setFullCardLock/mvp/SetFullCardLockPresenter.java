/*
 * Drives a full card lock for a SetFullCardLockView. It shows loading, starts the request through
 * a new SetFullCardLockModel with itself as listener, and forwards the result to the view state
 * with the same componentTag.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects.SetFullCardLockRequest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public class SetFullCardLockPresenter extends BasePresenter<SetFullCardLockView>
        implements SetFullCardLockModel.SetFullCardLockModelListener {
    @Override
    public void onSetFullCardLockFailed(int componentTag, String error, ErrorObj errorObj) {
        // Loading is hidden only when BaseModel.existPendingTasks reports nothing pending for this
        // tag; the result is forwarded either way, after that check.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSetFullCardLockFailed(componentTag, error, errorObj);
    }

    @Override
    public void onSetFullCardLockSuccess(int componentTag, ResponseObjectResultDefault response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSetFullCardLockSuccess(componentTag, response);
    }

    public void setFullCardLock(int componentTag, SetFullCardLockRequest request) {
        // Loading is shown before the request starts, so it is already up if the result comes back
        // at once.
        getViewState().showLoading();
        new SetFullCardLockModel().setFullCardLock(componentTag, request, SetFullCardLockPresenter.this);
    }
}

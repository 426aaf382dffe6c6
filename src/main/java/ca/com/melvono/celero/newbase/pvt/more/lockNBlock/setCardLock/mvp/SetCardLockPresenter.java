/*
 * Drives the card lock screen: setCardLock shows the loading indicator and then starts a new
 * SetCardLockModel with this presenter as its listener. When the model reports back, each callback
 * hides the indicator only if BaseModel reports no pending task for the same tag. It then forwards
 * the result to the view state, so hideLoading always comes before the result.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects.SetCardLockRequest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class SetCardLockPresenter extends BasePresenter<SetCardLockView>
        implements SetCardLockModel.SetCardLockModelListener
{
    @Override
    public void onSetCardLockFailed( int componentTag, String errorMessage, ErrorObj errorObj )
    {
        // hideLoading is skipped while BaseModel reports a pending task for this tag, but the
        // result below is forwarded either way.
        if(!BaseModel.existPendingTasks( componentTag ))
        {
            getViewState().hideLoading();
        }

        getViewState().onSetCardLockFailed( componentTag, errorMessage, errorObj );
    }

    @Override
    public void onSetCardLockSuccess( int componentTag, ResponseObjectResultDefault response )
    {
        if(!BaseModel.existPendingTasks( componentTag ))
        {
            getViewState().hideLoading();
        }

        getViewState().onSetCardLockSuccess( componentTag, response );
    }

    public void setCardLock( int componentTag, SetCardLockRequest request )
    {
        // The indicator is shown before the request starts so that a callback can hide it
        // afterwards.
        getViewState().showLoading();
        new SetCardLockModel().setCardLock( componentTag, request, this );
    }

}

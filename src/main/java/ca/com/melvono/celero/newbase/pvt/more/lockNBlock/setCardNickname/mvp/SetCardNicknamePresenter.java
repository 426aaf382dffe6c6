/*
 * Drives the card nickname screen: setCardNickname shows the loading indicator and then starts a
 * new SetCardNicknameModel with this presenter as its listener. Each model callback hides the
 * indicator only if BaseModel reports no pending task for that tag. It then forwards the result to
 * the view state, so hideLoading always precedes the result.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects.SetCardNicknameRequest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class SetCardNicknamePresenter extends BasePresenter<SetCardNicknameView>
        implements SetCardNicknameModel.SetCardNicknameModelListener
{
    @Override
    public void onSetCardNicknameFailed( int componentTag, String errorMessage, ErrorObj errorObj )
    {
        // hideLoading is skipped while BaseModel reports a pending task for this tag, but the
        // result below is forwarded either way.
        if(!BaseModel.existPendingTasks( componentTag ))
        {
            getViewState().hideLoading();
        }

        getViewState().onSetCardNicknameFailed( componentTag, errorMessage, errorObj );
    }

    @Override
    public void onSetCardNicknameSuccess( int componentTag, ResponseObjectResultDefault response )
    {
        if(!BaseModel.existPendingTasks( componentTag ))
        {
            getViewState().hideLoading();
        }

        getViewState().onSetCardNicknameSuccess( componentTag, response );
    }

    public void setCardNickname( int componentTag, SetCardNicknameRequest request )
    {
        // The indicator is shown before the model starts so that the success or failure callback
        // can hide it.
        getViewState().showLoading();
        new SetCardNicknameModel().setCardNickname( componentTag, request, this );
    }

}

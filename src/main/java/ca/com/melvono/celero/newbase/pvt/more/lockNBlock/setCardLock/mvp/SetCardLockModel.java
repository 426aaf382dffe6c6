/*
 * Sends a card lock request to the card settings service and reports the outcome to a listener
 * under the caller's component tag. setCardLock wraps the listener in a BaseModelInterface and
 * asks the shared NetworkService for a CardSettingsInterface. Inside that callback it builds the
 * setCardLock call and hands it to executeTask with the same tag, so the call is only built once
 * the callback runs.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects.SetCardLockRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class SetCardLockModel extends BaseModel
{
    public interface SetCardLockModelListener
    {
        void onSetCardLockFailed( int componentTag, String errorMessage, ErrorObj errorObj );

        void onSetCardLockSuccess( int componentTag, ResponseObjectResultDefault response );
    }

    /**
     * componentTag is boxed here but is unboxed to int when either listener method runs, so a null
     * tag throws NullPointerException at that point.
     */
    public void setCardLock( Integer componentTag, SetCardLockRequest request,
                             SetCardLockModelListener setCardNicknameModelListener )
    {
        BaseModel.BaseModelInterface<ResponseObjectResultDefault> bmi;
        bmi = new BaseModelInterface<ResponseObjectResultDefault>()
        {
            @Override
            public void onTaskFailed( String errorMessage, ErrorObj errorObj )
            {
                setCardNicknameModelListener.onSetCardLockFailed( componentTag, errorMessage, errorObj );
            }

            @Override
            public void onTaskSuccess( Call<ResponseObjectResultDefault> call,
                                       Response<ResponseObjectResultDefault> response )
            {
                // response.body() is passed on as is, and Retrofit gives null for an unsuccessful
                // response, so the listener must accept a null body.
                setCardNicknameModelListener.onSetCardLockSuccess( componentTag, response.body() );
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback( null, false,
                                                                      CeleroConstants.CardSettingsInterface.class, ( cardSettingsInterface ) ->
                {
                    Call<ResponseObjectResultDefault> call = cardSettingsInterface.setCardLock( request );
                    executeTask( componentTag, call, bmi );
                } );
    }

}

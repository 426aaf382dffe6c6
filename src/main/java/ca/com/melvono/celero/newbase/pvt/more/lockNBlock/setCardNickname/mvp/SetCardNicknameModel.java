/*
 * Sends a card nickname request to the card settings service and reports the outcome to a listener
 * under the caller's component tag. setCardNickname wraps the listener in a BaseModelInterface and
 * asks the shared NetworkService for a CardSettingsInterface. Inside that callback it builds the
 * setCardNickname call and gives it to executeTask with the same tag, so the call is only built
 * once the callback runs.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects.SetCardNicknameRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class SetCardNicknameModel extends BaseModel
{
    public interface SetCardNicknameModelListener
    {
        void onSetCardNicknameFailed( int componentTag, String errorMessage, ErrorObj errorObj );

        void onSetCardNicknameSuccess( int componentTag, ResponseObjectResultDefault response );
    }

    /**
     * componentTag is boxed here but is unboxed to int when either listener method runs, so a null
     * tag throws NullPointerException at that point; SetCardNicknamePresenter always passes an
     * int.
     */
    public void setCardNickname( Integer componentTag, SetCardNicknameRequest request,
                                 SetCardNicknameModelListener setCardNicknameModelListener )
    {
        BaseModelInterface<ResponseObjectResultDefault> bmi;
        bmi = new BaseModelInterface<ResponseObjectResultDefault>()
        {
            @Override
            public void onTaskFailed( String errorMessage, ErrorObj errorObj )
            {
                setCardNicknameModelListener.onSetCardNicknameFailed( componentTag, errorMessage, errorObj );
            }

            @Override
            public void onTaskSuccess( Call<ResponseObjectResultDefault> call,
                                       Response<ResponseObjectResultDefault> response )
            {
                // The listener receives response.body() as is, and Retrofit gives null there for
                // an unsuccessful response.
                setCardNicknameModelListener.onSetCardNicknameSuccess( componentTag, response.body() );
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback( null, false,
                                                                      CeleroConstants.CardSettingsInterface.class, ( cardSettingsInterface ) ->
                {
                    Call<ResponseObjectResultDefault> call = cardSettingsInterface.setCardNickname( request );
                    executeTask( componentTag, call, bmi );
                } );
    }

}

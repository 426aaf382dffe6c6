/*
 * Sends a set-card-limit request and reports the outcome to a listener. setCardLimit wraps the
 * listener in a BaseModelInterface callback. It then asks NetworkService for a service built from
 * CeleroConstants.CardSettingsInterface, and inside that service callback creates the Retrofit
 * call and hands it to executeTask with the component tag. The tag travels unchanged to the
 * listener so the caller can match each result to its request.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.objects.SetCardLimitRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class SetCardLimitModel extends BaseModel {

    public void setCardLimit(Integer componentTag, SetCardLimitRequest setCardLimitRequest, SetCardLimitModelListener setCardNicknameModelListener){

        // Adapts the base model's callbacks to the listener; the Integer tag is unboxed when
        // passed on, so a null tag would throw NullPointerException here.
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {

                setCardNicknameModelListener.onSetCardLimitFailed(componentTag,errorMessage,errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {

                setCardNicknameModelListener.onSetCardLimitSuccess(componentTag,response.body());
            }
        };
        NetworkService.getInstance()
                .createCustomServiceWithCallback(null, false, CeleroConstants.CardSettingsInterface.class,
                        csi -> {
                            // The call is built only once the service is available, and it runs
                            // under the same tag that the callbacks later report.
                            Call<ResponseObjectResultDefault> call = csi.setCardLimit(setCardLimitRequest);
                            executeTask(componentTag, call, bmi);
                        });

    }

    public interface SetCardLimitModelListener {
        void onSetCardLimitFailed(int componentTag, String errorMessage, ErrorObj errorObj);

        void onSetCardLimitSuccess(int componentTag, ResponseObjectResultDefault result);
    }
}

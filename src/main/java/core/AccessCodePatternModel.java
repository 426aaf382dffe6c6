/*
 * Requests the access-code pattern for one access-code type and reports the outcome to the
 * listener given at construction. getAccessCodePattern builds the request body from the input's
 * extended properties and type id, merges the input's custom headers, and asks NetworkService for
 * an API object. Inside that callback it creates the call and runs it through executeTask with a
 * new AccessCodePatternTaskCallback made for this request.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.changeAccessCode.AccessCodePatternInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestAccessCodePattern;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseAccessCodePattern;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AccessCodePatternModel extends BaseModel {
    /**
     * Final, so every result of this model goes to the one listener passed to the constructor.
     */
    public final AccessCodePatternListener listener;

    public AccessCodePatternModel(AccessCodePatternListener listener) {
        this.listener = listener;
    }

    public final void getAccessCodePattern(AccessCodePatternInput input) {
        BaseModelInterface<ResponseAccessCodePattern> bmi = new AccessCodePatternTaskCallback(this);
        RequestAccessCodePattern baseModel = new RequestAccessCodePattern(input.getExtendedProperties(), input.getAccessCodeTypeId());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // The call is created only when NetworkService runs this callback with the API object. The
        // body and headers are built before this point.
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            Call<ResponseAccessCodePattern> call = api.fetchAccessCodePattern(baseModel);
            executeTask(input.getComponentTag(), call, bmi);
        });
    }

    public interface AccessCodePatternListener {
        void onGetAccessCodePatternSuccess(Response<ResponseAccessCodePattern> response);

        void onGetAccessCodePatternFailed(String error, ErrorObj errorObj);
    }

}

/*
 * Fetches the list of the user's consent details. loadUserConsentDetailList sends an empty request
 * that carries the input's extended properties, with headers from the input's custom extra
 * headers. Inside the NetworkService callback it issues fetchUserConsentDetails and passes the
 * call to executeTask. Results go to a core.UserConsentDetailListCallback listener created per
 * call, which holds this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class UserConsentDetailListModel extends BaseModel {
    public final UserConsentDetailListCallback callback;

    public UserConsentDetailListModel(UserConsentDetailListCallback callback) {
        this.callback = callback;
    }

    public void loadUserConsentDetailList(BaseInput input) {
        // The package qualifier is required because the nested UserConsentDetailListCallback
        // interface shadows the top-level class of the same simple name inside this class.
        BaseModelInterface<ResponseUserConsentDetailList> bmi = new core.UserConsentDetailListCallback(this);

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        // The base map is null, so no session headers are merged in; only the input's custom extra
        // headers are added.
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseUserConsentDetailList> call = api.fetchUserConsentDetails(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface UserConsentDetailListCallback {
        void onGetUserConsentDetailListSuccess(Response<ResponseUserConsentDetailList> response);

        void onGetUserConsentDetailListFailed(String errorMessage, ErrorObj errorObj);
    }
}

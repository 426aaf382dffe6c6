/*
 * Issues two corporate requests: one for custom groups and one for the accounts of a single group.
 * Each method builds a request and a header map, asks NetworkService for a client, and hands the
 * call to executeTask with a callback that holds this model. Each constructor fills exactly one
 * listener field and leaves the other null, so an instance is set up for one of the two flows.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.corporate.RequestCorporateGroupAccounts;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CorporateGroupsModel extends BaseModel {
    /**
     * The listener fields are not final, unlike those of the other models, so the missing listener
     * can still be assigned after construction.
     */
    public CorporateGroupsModel.CorporateGroupAccountsListener groupAccountsListener;
    public CorporateGroupsModel.CorporateCustomGroupsListener customGroupsListener;

    public CorporateGroupsModel(CorporateGroupsModel.CorporateCustomGroupsListener listener) {
        this.customGroupsListener = listener;
    }

    /**
     * This overload leaves customGroupsListener null. Which constructor runs depends on the static
     * type of the argument.
     */
    public CorporateGroupsModel(CorporateGroupsModel.CorporateGroupAccountsListener listener) {
        this.groupAccountsListener = listener;
    }

    /**
     * The custom groups request is empty apart from the extended properties. The component tag is
     * read from the input only when the lambda runs.
     */
    public final void getCustomGroups(BaseInput baseInput) {
        BaseModel.BaseModelInterface<ResponseCorporateCustomGroups> mCallback = new CorporateCustomGroupsCallback(this);
        final RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        final HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseCorporateCustomGroups> mCall = baseService.fetchCorporateCustomGroups(request);
            executeTask(baseInput.getComponentTag(), mCall, mCallback);
        });
    }

    /**
     * Besides the extended properties, only the group id from the input goes into the request. The
     * request is built before the client is requested, and the lambda captures that instance.
     */
    public final void getGroupAccounts(CorporateGroupAccountsInput baseInput) {
        BaseModel.BaseModelInterface<ResponseCorporateGroupAccounts> mCallback = new GetCorporateGroupAccountsHandler(this);
        final RequestCorporateGroupAccounts request = new RequestCorporateGroupAccounts(baseInput.getExtendedProperties(), baseInput.getIdGroup());
        HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseCorporateGroupAccounts> mCall = baseService.fetchCorporateGroupAccounts(request);
            executeTask(baseInput.getComponentTag(), mCall, mCallback);
        });
    }

    public interface CorporateCustomGroupsListener {
        void onGetCorporateCustomGroupsSuccess(Response<ResponseCorporateCustomGroups> response);

        void onGetCorporateCustomGroupsFailed(String errorMessage, ErrorObj error);
    }

    public interface CorporateGroupAccountsListener {
        void onGetCorporateGroupAccountsSuccess(Response<ResponseCorporateGroupAccounts> response);

        void onGetCorporateGroupAccountsFailed(String errorMessage, ErrorObj error);
    }
}

/*
 * Handles two alias requests: reading all of the user's aliases, and changing the omnichannel
 * alias to a new value. Both build a request body, merge headers and get an API object from
 * NetworkService. They then create the call and hand it, with a new callback made for that
 * request, to executeTask. Each constructor sets only one listener field, so the other stays null
 * unless it is assigned directly.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.changeOmnichannelCode.ChangeOmnichannelCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeOmnichannelCode.RequestChangeOmnichannelCode;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.changeOmnichannelCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class OmnichannelCodeModel extends BaseModel {
    /**
     * Public and mutable. Assigning it directly is the only way to set this field on an instance
     * built with an AllUserAliasListener.
     */
    public ChangeOmnichannelCodeListener changeOmnichannelListener;
    public AllUserAliasListener allUserAliasListener;

    public OmnichannelCodeModel(ChangeOmnichannelCodeListener changeCodeListener) {
        this.changeOmnichannelListener = changeCodeListener;
    }

    public OmnichannelCodeModel(AllUserAliasListener aliasListener) {
        this.allUserAliasListener = aliasListener;
    }

    public final void getAllUserAlias(final BaseInput input) {
        BaseModelInterface<ResponseAllUserAlias> bmi = new AllUserAliasCallback(this);
        // Built from the input's extended properties alone; nothing else from the input goes into
        // this body.
        RequestEmpty baseModel = new RequestEmpty(input.getExtendedProperties());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            Call<ResponseAllUserAlias> call = api.fetchAllUserAliases(baseModel);
            executeTask(input.getComponentTag(), call, bmi);
        });
    }

    /**
     * Unlike getAllUserAlias, this method takes caller-supplied headers and merges them with the
     * input's own custom headers. getAllUserAlias passes null in that position.
     */
    public final void changeOmnichannelCode(final HashMap headers, final ChangeOmnichannelCodeInput input) {
        BaseModelInterface<ResponseGeneric> bmi = new ChangeOmnichannelCodeHandler(this);
        // The new alias value is taken from the input as it is; no check is made here.
        RequestChangeOmnichannelCode baseModel = new RequestChangeOmnichannelCode(input.getExtendedProperties(), input.getNewAliasValue());
        HashMap extraHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            Call<ResponseGeneric> call = api.changeOmnichannelAlias(baseModel);
            executeTask(input.getComponentTag(), call, bmi);
        });
    }

    public interface ChangeOmnichannelCodeListener {
        void onChangeOmnichannelCodeSuccess(Response<ResponseGeneric> response);

        void onChangeOmnichannelCodeFailed(String error, ErrorObj obj);
    }

    public interface AllUserAliasListener {
        void onGetAllUserAliasSuccess(Response<ResponseAllUserAlias> response);

        void onGetAllUserAliasFailed(String error, ErrorObj obj);
    }
}

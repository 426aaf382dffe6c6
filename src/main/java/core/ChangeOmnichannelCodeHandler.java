/*
 * Relays the outcome of a change-omnichannel-code request to the changeOmnichannelListener of the
 * OmnichannelCodeModel given at construction. A failure passes the request tag and error through
 * unchanged. A success passes the whole Retrofit Response, not just its body. The listener is read
 * from the parent on each callback, not captured when the handler is built.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class ChangeOmnichannelCodeHandler implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final OmnichannelCodeModel parentModel;

    public ChangeOmnichannelCodeHandler(OmnichannelCodeModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.changeOmnichannelListener.onChangeOmnichannelCodeFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> result) {
        parentModel.changeOmnichannelListener.onChangeOmnichannelCodeSuccess(result);
    }
}

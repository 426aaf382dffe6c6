/*
 * Forwards the outcome of a user alias request to the owning OmnichannelCodeModel's
 * allUserAliasListener, passing failures and the full success response through unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeOmnichannelCode.ResponseAllUserAlias;

import retrofit2.Call;
import retrofit2.Response;

public final class AllUserAliasCallback implements BaseModel.BaseModelInterface<ResponseAllUserAlias> {

    /**
     * The listener is read from the owner on every callback, so the result goes to whichever
     * listener the model holds when the request completes.
     */
    public final OmnichannelCodeModel owner;

    public AllUserAliasCallback(OmnichannelCodeModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.allUserAliasListener.onGetAllUserAliasFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAllUserAlias> call, Response<ResponseAllUserAlias> response) {
        owner.allUserAliasListener.onGetAllUserAliasSuccess(response);
    }
}

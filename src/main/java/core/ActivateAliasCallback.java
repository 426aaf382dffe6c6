/*
 * Forwards the result of an alias activation request to the listener stored on an
 * ActivateAliasModel, turning the generic BaseModelInterface failure and success callbacks into
 * that listener's alias-specific methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public final class ActivateAliasCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final ActivateAliasModel model;

    public ActivateAliasCallback(ActivateAliasModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.listener.onActivateAndCustomizeAliasFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // Passes the whole Response on, not just its body, and does not use the Call argument.
        model.listener.onActivateAndCustomizeAliasSuccess(response);
    }
}

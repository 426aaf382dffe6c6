/*
 * Relays the result of an access-code-pattern network task to the listener of its
 * AccessCodePatternModel owner. The retrofit response on success, or the error message and
 * ErrorObj on failure, is passed through unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseAccessCodePattern;

import retrofit2.Call;
import retrofit2.Response;

public final class AccessCodePatternTaskCallback implements BaseModel.BaseModelInterface<ResponseAccessCodePattern> {
    /**
     * The listener is looked up on owner each time a callback fires, so owner must be non-null
     * when the task completes.
     */
    public final AccessCodePatternModel owner;

    public AccessCodePatternTaskCallback(AccessCodePatternModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccessCodePattern> call, Response<ResponseAccessCodePattern> out) {
        owner.listener.onGetAccessCodePatternSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        owner.listener.onGetAccessCodePatternFailed(errorMessage, errorObj);
    }
}

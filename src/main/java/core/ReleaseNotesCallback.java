/*
 * Passes the latest update notes result to the owning ReleaseNotesModel's listener, with failure
 * details unchanged and the full response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;

import retrofit2.Call;
import retrofit2.Response;

public final class ReleaseNotesCallback implements BaseModel.BaseModelInterface<ResponseLatestUpdateNotes> {

    public final ReleaseNotesModel owner;

    public ReleaseNotesCallback(ReleaseNotesModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onGetReleaseNotesFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseLatestUpdateNotes> call, Response<ResponseLatestUpdateNotes> response) {
        // The body is not checked here, so a response with a null body reaches the listener as is.
        owner.listener.onGetReleaseNotesSuccess(response);
    }
}

/*
 * getReleaseNotes creates a fresh core.ReleaseNotesCallback bound to this model and merges the
 * input's extra headers. Once NetworkService supplies an API, it runs the update-notes fetch
 * through executeTask with that callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the latest update notes; the result reaches listener through ReleaseNotesCallback.
 */
public final class ReleaseNotesModel extends BaseModel {

    public final ReleaseNotesCallback listener;

    public interface ReleaseNotesCallback {
        void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> out);

        void onGetReleaseNotesFailed(String errorMessage, ErrorObj errorObj);
    }

    public ReleaseNotesModel(ReleaseNotesCallback listener) {
        this.listener = listener;
    }

    /**
     * The name is fully qualified because the nested ReleaseNotesCallback interface above shadows
     * the top-level class of the same name inside this class. The field is reassigned on each
     * getReleaseNotes call and read by the lambda when it runs.
     */
    public core.ReleaseNotesCallback responseCallback;

    public final void getReleaseNotes(BaseInput baseInput) {
        responseCallback = new core.ReleaseNotesCallback(this);

        HashMap<String, String> mergedHeaderParameters = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaderParameters, false, api -> {
            // fetchLatestUpdateNotes takes no arguments, so the input contributes only headers and
            // the component tag.
            Call<ResponseLatestUpdateNotes> call = api.fetchLatestUpdateNotes();
            executeTask(baseInput.getComponentTag(), call, responseCallback);
        });
    }
}

/*
 * Passes the content request outcome to the owning ContentModel's contentListener without altering
 * or checking it.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import retrofit2.Call;
import retrofit2.Response;

public final class ContentCallback implements BaseModel.BaseModelInterface<ResponseContent> {

    public final ContentModel owner;

    public ContentCallback(ContentModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        // The error object is forwarded as received, null or not.
        owner.contentListener.onGetContentFailed(errorCode, errorCallback);

    }

    @Override
    public void onTaskSuccess(Call<ResponseContent> call, Response<ResponseContent> response) {
        // The listener gets the raw Response, so it reads the body and handles a null one itself.
        owner.contentListener.onGetContentSuccess(response);
    }
}

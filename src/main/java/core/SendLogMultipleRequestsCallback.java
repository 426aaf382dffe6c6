/*
 * After a log upload request succeeds, removes the whole folder at
 * LogFileManager.getLogsFolderPath() and then notifies the owner's logMultipleRequestsCallback. On
 * failure the files stay and only the listener is told.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.utils.FileUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class SendLogMultipleRequestsCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final LogFileManager owner;

    public SendLogMultipleRequestsCallback(LogFileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.logMultipleRequestsCallback.onSendLogMultipleRequestsFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // Deletion runs before the listener is called, so the uploaded files are already gone when
        // it runs. This happens on every success callback, without looking at the body.
        FileUtils.deleteFolder(LogFileManager.getLogsFolderPath());
        owner.logMultipleRequestsCallback.onSendLogMultipleRequestsSuccess(response);
    }
}

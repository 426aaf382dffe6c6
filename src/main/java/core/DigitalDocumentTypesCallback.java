/*
 * Connects a document types request to the owning DigitalDocumentsModel. The model's
 * documentTypesListener is read at the moment each result arrives, so it must be assigned by then.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Passes the document types result to DigitalDocumentsModel's documentTypesListener exactly as
 * received, including a null error object.
 */
public final class DigitalDocumentTypesCallback implements BaseModel.BaseModelInterface<ResponseDigitalDocumentTypes> {

    /**
     * Only the documentTypesListener field of this model is used, and the field is read on each
     * outcome.
     */
    public final DigitalDocumentsModel owner;

    public DigitalDocumentTypesCallback(DigitalDocumentsModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.documentTypesListener.onDigitalDocumentTypesFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseDigitalDocumentTypes> call, Response<ResponseDigitalDocumentTypes> response) {
        // The whole Response goes through, so the listener deals with a null body.
        owner.documentTypesListener.onDigitalDocumentTypesSuccess(response);
    }
}

/*
 * Forwards the result of the audit data types request to the owning ExportDataModel's
 * auditDataTypesListener, one listener method per outcome, without inspecting the response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;

import retrofit2.Call;
import retrofit2.Response;

public final class AuditTypesCallback implements BaseModel.BaseModelInterface<ResponseAuditDataTypes> {

    /**
     * The listener is read from this owner each time a result arrives, so it must be set on the
     * model by then; a null listener throws here.
     */
    public final ExportDataModel owner;

    public AuditTypesCallback(ExportDataModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.auditDataTypesListener.onGetAuditTypesFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseAuditDataTypes> call, Response<ResponseAuditDataTypes> response) {
        owner.auditDataTypesListener.onGetAuditTypesSuccess(response);
    }
}

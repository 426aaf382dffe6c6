/*
 * Connects a request for audit data files to an ExportDataModel, forwarding each outcome to the
 * model's auditDataFilesListener as soon as the task reports it.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;

import retrofit2.Call;
import retrofit2.Response;

public final class AuditDataFilesCallback implements BaseModel.BaseModelInterface<ResponseGetAuditDataFiles> {
	public final ExportDataModel model;

	public AuditDataFilesCallback(final ExportDataModel model){
		this.model = model;
	}

	/**
	 * Failure details go through untouched, so any null handling is left to the listener.
	 */
	@Override
	public void onTaskFailed(final String message, final ErrorObj errorObj) {
		model.auditDataFilesListener.onGetAuditDataFilesFailed(message, errorObj);
	}

	/**
	 * The whole Response is passed on; the caller argument is unused.
	 */
	@Override
	public void onTaskSuccess(final Call<ResponseGetAuditDataFiles> caller, final Response<ResponseGetAuditDataFiles> response) {
		model.auditDataFilesListener.onGetAuditDataFilesSuccess(response);
	}
}

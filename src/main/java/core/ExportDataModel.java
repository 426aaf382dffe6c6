/*
 * Requests export-related audit data: the list of audit data types, the files for one export data
 * file id, and sending a chosen set of data types to a workflow. Each method builds a request from
 * its input and merges headers. It then obtains the network service through createWithCallback
 * with cache off, builds the Retrofit call inside that callback and runs it with executeTask and a
 * callback object holding this model. Each constructor fills one of the three listener fields and
 * leaves the other two null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.GetAuditDataFilesInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ExportDataModel extends BaseModel {

  // region Interfaces

  public AuditDataTypesListener auditDataTypesListener;
  /**
   * Set only by the constructor taking an AuditDataFilesListener.
   */
  public AuditDataFilesListener auditDataFilesListener;
  /**
   * Set only by the constructor taking a SendDataToWorkflowListener.
   */
  public SendDataToWorkflowListener sendDataToWorkflowListener;

  public interface AuditDataTypesListener {

    void onGetAuditTypesSuccess(Response<ResponseAuditDataTypes> response);

    void onGetAuditTypesFailed(String message, ErrorObj error);
  }

  public interface AuditDataFilesListener {

    void onGetAuditDataFilesSuccess(Response<ResponseGetAuditDataFiles> response);

    void onGetAuditDataFilesFailed(String message, ErrorObj error);
  }

  public interface SendDataToWorkflowListener {

    void onSendDataToWorkflowSuccess(Response<ResponseGenericTransfer> response);

    void onSendDataToWorkflowFailed(String message, ErrorObj error);
  }

  // endregion Interfaces

  // region Constructors

  public ExportDataModel(AuditDataTypesListener listener) {
    // The other two listener fields stay null with this constructor.
    auditDataTypesListener = listener;
  }

  public ExportDataModel(AuditDataFilesListener auditDataFilesListener) {
    this.auditDataFilesListener = auditDataFilesListener;
  }

  public ExportDataModel(SendDataToWorkflowListener sendDataToWorkflowListener) {
    this.sendDataToWorkflowListener = sendDataToWorkflowListener;
  }

  // endregion

  // region Get Data

  public void getAuditDataTypes(BaseInput input) {
    final AuditTypesCallback listener = new AuditTypesCallback(this);
    // RequestEmpty carries only the input's extended properties.
    final RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(null,
        input.getCustomExtraHeaders());

    // Cache is off here, and the call is built only when the service instance reaches this
    // callback.
    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseAuditDataTypes> call =
          networkResponseInterface.fetchAuditDataTypes(request);
      ExportDataModel.this.executeTask(input.getComponentTag(), call, listener);
    });
  }

  public void getAuditDataFiles(GetAuditDataFilesInput input) {
    final AuditDataFilesCallback listener = new AuditDataFilesCallback(this);
    final RequestGetAuditDataFiles request = new RequestGetAuditDataFiles(
        input.getExtendedProperties(), input.getIdExportDataFile());

    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(null,
        input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      // The id is sent twice, inside the request object and as a separate string argument; a null
      // id gives an empty string, and for example 42 becomes "42".
      String id = "";
      if (input.getIdExportDataFile() != null) {
        id = String.valueOf(input.getIdExportDataFile());
      }
      Call<ResponseGetAuditDataFiles> call =
          networkResponseInterface.fetchAuditDataFiles(id, request);
      ExportDataModel.this.executeTask(input.getComponentTag(), call, listener);
    });
  }

  public void sendDataToWorkflow(HashMap<String, String> headers, SendDataToWorkflowInput input) {
    final SendDataToWorkflowCallback listener = new SendDataToWorkflowCallback(this);
    // Carries the chosen audit data types and the all-types total from the input.
    final RequestSendExportDataToWorkflow request = new RequestSendExportDataToWorkflow(
        input.getExtendedProperties(), input.getAuditDataTypeList(),
        input.getAllDataTypesTotal());

    // This is the only method here that merges caller-supplied headers with the input's custom
    // headers; the other two pass null as the first map.
    HashMap<String, String> extraHeaders = BaseModel.mergeMaps(headers,
        input.getCustomExtraHeaders());

    NetworkService.getInstance().createWithCallback(extraHeaders, false, networkResponseInterface ->{
      Call<ResponseGenericTransfer> call =
          networkResponseInterface.sendExportDataToWorkflow(request);
      ExportDataModel.this.executeTask(input.getComponentTag(), call, listener);
    });
  }

  // endregion Get Data
}

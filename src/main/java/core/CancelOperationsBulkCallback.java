/*
 * Relays the result of the bulk cancel task for pending operations to the cancelBulkListener of
 * the PendingOperationsModel it wraps.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class CancelOperationsBulkCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

  public final PendingOperationsModel model;

  public CancelOperationsBulkCallback(PendingOperationsModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    model.cancelBulkListener.onCancelOperationsBulkFailed(message, null);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
    // cancelBulkListener is read from the model on each outcome, so it can be assigned after this
    // callback is built but must be set before the task completes.
    model.cancelBulkListener.onCancelOperationsBulkSuccess(response);
  }
}

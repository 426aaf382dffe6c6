/*
 * Adapts the generic network-task callback of BaseModel to the alert customer data flow,
 * forwarding each outcome unchanged to the getListener held by the AlertCustomerDataModel passed
 * in.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generalSettings.ResponseAlertCustomerData;

import retrofit2.Call;
import retrofit2.Response;

public final class AlertCustomerDataCallback implements
    BaseModel.BaseModelInterface<ResponseAlertCustomerData> {

  public final AlertCustomerDataModel model;

  public AlertCustomerDataCallback(AlertCustomerDataModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // getListener is read from the model when the task ends, not at construction, so it must be
    // set on the model before the request finishes.
    model.getListener.onGetAlertCustomerDataFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseAlertCustomerData> call, Response<ResponseAlertCustomerData>
      response) {
    model.getListener.onGetAlertCustomerDataSuccess(response);
  }
}

/*
 * Forwards the generic registration response, or the failure message and error, to the
 * registrationListener of the RegistrationModel given at construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class RegistrationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

  public final RegistrationModel model;

  public RegistrationCallback(RegistrationModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // Looks up registrationListener on each outcome rather than caching it, so the model's current
    // listener is the one used.
    model.registrationListener.onRegistrationFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
    model.registrationListener.onRegistrationSuccess(response);
  }
}

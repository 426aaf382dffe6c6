/*
 * Adapts the user-consents task of ConsentsModel to the BaseModel task interface. A failure
 * forwards its message and ErrorObj, and a success forwards the Retrofit response unchanged, with
 * no null or status check on the body.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends user-consents task outcomes to the getUserConsentsListener of the model passed in; that
 * field is looked up on each callback.
 */
public final class UserConsentsCallback implements BaseModel.BaseModelInterface<ResponseConsents> {

  public final ConsentsModel model;

  public UserConsentsCallback(ConsentsModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    model.getUserConsentsListener.onGetUserConsentsFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
    model.getUserConsentsListener.onGetUserConsentsSuccess(response);
  }
}

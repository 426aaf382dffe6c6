/*
 * Passes the result of the social banking activation request to the activationListener of the
 * SocialBankingSubscriptionModel it was given.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class SocialBankingActivationCallback
    implements BaseModel.BaseModelInterface<ResponseGeneric> {

  public final SocialBankingSubscriptionModel model;

  public SocialBankingActivationCallback(SocialBankingSubscriptionModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // The model's listener is read on each outcome, so replacing activationListener on the model
    // changes which listener is told.
    model.activationListener.onDoSocialBankingActivationFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
    model.activationListener.onDoSocialBankingActivationSuccess(response);
  }
}

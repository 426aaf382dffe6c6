/*
 * Turns the BaseModel task outcome of the identity-keys request into calls on the
 * IdentityKeysListener of PasswordRecoveryStep1Model. getIdentityKeys creates one per request and
 * hands it to executeTask. A failure forwards the message and ErrorObj, and a success forwards the
 * Retrofit response. Nothing is kept but the model reference.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes the identity-keys task result to the identityKeysListener of the given model, read when
 * the result arrives rather than at construction.
 */
public final class PasswordRecoveryStep1IdentityKeysCallback implements
    BaseModel.BaseModelInterface<ResponseIdentityKeys> {

  public final PasswordRecoveryStep1Model model;

  public PasswordRecoveryStep1IdentityKeysCallback(PasswordRecoveryStep1Model model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    model.identityKeysListener.onGetIdentityKeysFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
    // The raw Retrofit response is forwarded; the listener does any body checks.
    model.identityKeysListener.onGetIdentityKeysSuccess(response);
  }
}

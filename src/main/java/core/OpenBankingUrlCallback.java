/*
 * Forwards the outcome of the open banking URL request, unchanged, to the urlOpenBankingListener
 * of the OpenBankingModel it was built with.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;

import retrofit2.Call;
import retrofit2.Response;

public final class OpenBankingUrlCallback implements
    BaseModel.BaseModelInterface<ResponseGetUrlOpenBanking> {

  public final OpenBankingModel model;

  public OpenBankingUrlCallback(OpenBankingModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // The listener is looked up on the model at this point, so it must be set before the request
    // finishes.
    model.urlOpenBankingListener.onGetUrlOpenBankingFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGetUrlOpenBanking> call,
      Response<ResponseGetUrlOpenBanking> response) {
    model.urlOpenBankingListener.onGetUrlOpenBankingSuccess(response);
  }
}

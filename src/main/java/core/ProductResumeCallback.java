package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes product resume outcomes to the model's listener. The product-create response type is
 * shared with the create flow.
 */
public final class ProductResumeCallback implements
    BaseModel.BaseModelInterface<ResponseProductCreate> {

  public final ProductPresenter model;

  public ProductResumeCallback(ProductPresenter model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    model.listener.onProductResumeFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> response) {
    model.listener.onProductResumeSuccess(response);
  }
}

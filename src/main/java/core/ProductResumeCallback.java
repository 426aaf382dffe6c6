package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes product resume outcomes to the presenter's listener. The product-create response type is
 * shared with the create flow.
 */
public final class ProductResumeCallback implements
    BaseModel.BaseModelInterface<ResponseProductCreate> {

  public final ProductPresenter presenter;

  public ProductResumeCallback(ProductPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    presenter.listener.onProductResumeFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> response) {
    presenter.listener.onProductResumeSuccess(response);
  }
}

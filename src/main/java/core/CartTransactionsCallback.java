/*
 * Connects the cart transactions request of a CartModel to its cartTransactionsListener: failures
 * pass on the message and error, and success passes on the Retrofit response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class CartTransactionsCallback implements
    BaseModel.BaseModelInterface<ResponseCartTransactions> {

  public final CartModel model;

  public CartTransactionsCallback(CartModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // Uses the model's field at the moment the task ends, so whichever listener is current then is
    // the one called.
    model.cartTransactionsListener.onGetCartTransactionsFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseCartTransactions> call,
      Response<ResponseCartTransactions> response) {
    model.cartTransactionsListener.onGetCartTransactionsSuccess(response);
  }
}

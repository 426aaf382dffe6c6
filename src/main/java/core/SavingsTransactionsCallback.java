/*
 * Relays the savings account transactions result to the transactionsListener of the
 * SavingsAccountsModel it holds, passing the message, error or Retrofit response through
 * unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public final class SavingsTransactionsCallback
    implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

  public final SavingsAccountsModel model;

  public SavingsTransactionsCallback(SavingsAccountsModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // transactionsListener is read when the task ends; it must be set on the model by then, or
    // this line throws.
    model.transactionsListener.onGetSavingsAccountTransactionsFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGenericTransactions> call,
      Response<ResponseGenericTransactions> response) {
    model.transactionsListener.onGetSavingsAccountTransactionsSuccess(response);
  }
}

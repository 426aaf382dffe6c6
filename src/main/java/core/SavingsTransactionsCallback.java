package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards savings account transaction results to the model's transactionsListener, which is read
 * when the task ends, not captured on construction.
 */
public final class SavingsTransactionsCallback
    implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

  public final SavingsAccountsModel presenter;

  public SavingsTransactionsCallback(SavingsAccountsModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    presenter.transactionsListener.onGetSavingsAccountTransactionsFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseGenericTransactions> call,
      Response<ResponseGenericTransactions> response) {
    presenter.transactionsListener.onGetSavingsAccountTransactionsSuccess(response);
  }
}

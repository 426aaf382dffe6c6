/*
 * Forwards both outcomes of the branches network task to the listener of the BranchesModel it was
 * built with, passing the message, error or response through unchanged.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import retrofit2.Call;
import retrofit2.Response;

public final class BranchesCallback implements BaseModel.BaseModelInterface<ResponseBranches> {

  public final BranchesModel model;

  public BranchesCallback(BranchesModel model) {
    this.model = model;
  }

  @Override
  public void onTaskFailed(String message, ErrorObj error) {
    // model.listener is read when the task ends, so it has to be set by then.
    model.listener.onBranchesFailed(message, error);
  }

  @Override
  public void onTaskSuccess(Call<ResponseBranches> call, Response<ResponseBranches> response) {
    model.listener.onBranchesSuccess(response);
  }
}

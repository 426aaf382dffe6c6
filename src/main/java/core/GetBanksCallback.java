/*
 * Hands the result of a get-banks task to the owning BankModel's banksListener. It forwards the
 * tag and error on failure and just the Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;

import retrofit2.Call;
import retrofit2.Response;

public final class GetBanksCallback implements BaseModel.BaseModelInterface<ResponseGetBanks> {
	public final BankModel owner;

	public GetBanksCallback(BankModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.banksListener.onGetBanksFailed(tag, error);
	}
	/**
	 * The Call parameter goes unused; only the Response reaches the listener.
	 */
	@Override public final void onTaskSuccess(Call<ResponseGetBanks> call, Response<ResponseGetBanks> response) {
		owner.banksListener.onGetBanksSuccess(response);
	}
}

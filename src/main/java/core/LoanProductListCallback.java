/*
 * Reports the outcome of a loan product list request to the loanProductsListener of a
 * LoanProductsModel, mapping the two task outcomes onto the listener's two methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import retrofit2.Call;
import retrofit2.Response;

public final class LoanProductListCallback implements BaseModel.BaseModelInterface<ResponseLoanProducts> {
	public final LoanProductsModel model;

	public LoanProductListCallback(LoanProductsModel model) {
		this.model = model;
	}

	/**
	 * The message and error object are forwarded unchanged.
	 */
	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		model.loanProductsListener.onGetLoanProductListFailed(message, errorObj);
	}

	/**
	 * The full Response is handed over; the caller is ignored.
	 */
	@Override
	public void onTaskSuccess(Call<ResponseLoanProducts> caller, Response<ResponseLoanProducts> response) {
		model.loanProductsListener.onGetLoanProductListSuccess(response);
	}
}

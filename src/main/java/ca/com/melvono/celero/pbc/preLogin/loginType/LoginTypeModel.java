/*
 * Fetches the login type allowed for an alias from the network and passes it to a listener.
 * getLoginType builds a task callback, then asks NetworkService for a
 * CeleroConstants.LoginTypeInterface service. Inside that service callback it creates the request
 * call and hands it, with the caller's task id, to BaseModel's executeTask, which reports back
 * through the task callback.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class LoginTypeModel extends BaseModel {
	/**
	 * Receives the outcome of getLoginType: the integer login type on success, or the message and
	 * ErrorObj from the failed task.
	 */
	public interface GetLoginTypeListener {
		void onGetLoginTypeSuccess(int loginType);
		void onGetLoginTypeFailed(String message, ErrorObj errorObj);
	}

	void getLoginType(Integer taskId, String alias, GetLoginTypeListener loginTypeListener) {
		BaseModel.BaseModelInterface taskInterface = new BaseModel.BaseModelInterface<ResponseObjectResult<LoginTypeResult>>() {
			@Override
			public void onTaskFailed(String message, ErrorObj errorObj) {
				loginTypeListener.onGetLoginTypeFailed(message, errorObj);
			}

			@Override
			public void onTaskSuccess(Call<ResponseObjectResult<LoginTypeResult>> call, Response<ResponseObjectResult<LoginTypeResult>> response) {
				// Unwraps the response body, then its result object, and passes only the integer
				// login type on.
				loginTypeListener.onGetLoginTypeSuccess(response.body().getResult().getLoginType());
			}
		};

		NetworkService.getInstance().createCustomServiceWithCallback(null,
				false, CeleroConstants.LoginTypeInterface.class, loginType -> {
					// The alias is wrapped in a LoginTypeRequest, so it is sent under the JSON key
					// Alias.
					Call<ResponseObjectResult<LoginTypeResult>> call = loginType.getLoginType(new LoginTypeRequest(alias));
					executeTask(taskId, call, taskInterface);
				});
	}
}

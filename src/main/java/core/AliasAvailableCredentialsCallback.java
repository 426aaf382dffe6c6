/*
 * Handles the result of LoginModel's alias available-credentials request. On success it may store
 * a summary in the session singleton, then notifies the model's aliasListener; on failure it
 * passes the method type and ErrorObj straight on.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

public final class AliasAvailableCredentialsCallback implements BaseModel.BaseModelInterface<ResponseListGroupCredential> {

	public final LoginModel model;

	public AliasAvailableCredentialsCallback(LoginModel model) {
		this.model = model;
	}

	@Override
	public void onTaskSuccess(retrofit2.Call<ResponseListGroupCredential> call, retrofit2.Response<ResponseListGroupCredential> response) {
		// When a body is present, its error, status and headers, plus the result's extended
		// properties and group credentials, are copied into the output; getResult() must then be
		// non-null. With no body nothing is stored, yet success is still reported.
		if (response.body() != null) {
			AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(
					response.body().getError(),
					response.body().getStatus(),
					response.body().getResult().getExtendedProperties(),
					response.body().getHeaders(),
					response.body().getResult().getGroupCredentials());
			SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);
		}
		// Called after the session is updated, so the stored output is already in place when the
		// listener runs.
		model.aliasListener.onGetAliasAvailableCredentialsSuccess(response);
	}

	@Override
	public void onTaskFailed(String methodType, ErrorObj errorObj) {
		model.aliasListener.onGetAliasAvailableCredentialsFailed(methodType, errorObj);
	}
}

/*
 * Sends the result of a security configurations task to the securityConfigListener of the owning
 * LoginModel. It passes the tag and error on failure and only the Response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import retrofit2.Call;
import retrofit2.Response;

public final class SecurityConfigurationsCallback implements BaseModel.BaseModelInterface<ResponseSecurityConfigurations> {
	public final LoginModel owner;

	public SecurityConfigurationsCallback(LoginModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.securityConfigListener.onGetSecurityConfigurationsFailed(tag, error);
	}
	/**
	 * The Call is ignored here, so the listener cannot see the request that produced the response.
	 */
	@Override public final void onTaskSuccess(Call<ResponseSecurityConfigurations> call, Response<ResponseSecurityConfigurations> response) {
		owner.securityConfigListener.onGetSecurityConfigurationsSuccess(response);
	}
}

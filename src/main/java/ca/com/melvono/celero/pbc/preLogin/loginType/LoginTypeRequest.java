/*
 * Request body for the login type call; Gson writes the alias under the JSON key Alias, for
 * example "Alias": "abc" for alias abc.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class LoginTypeRequest extends RequestObject {
	@SerializedName("Alias")
	private String alias;

	public LoginTypeRequest(String alias) {
		this.alias = alias;
	}
}

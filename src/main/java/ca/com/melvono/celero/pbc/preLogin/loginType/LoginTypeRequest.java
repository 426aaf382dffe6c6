package ca.com.melvono.celero.pbc.preLogin.loginType;

import json.JsonKey;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body holding only the alias, serialized under the key "Alias".
 */
public class LoginTypeRequest extends RequestObject {
	@JsonKey("Alias")
	private String alias;

	public LoginTypeRequest(String alias) {
		this.alias = alias;
	}
}

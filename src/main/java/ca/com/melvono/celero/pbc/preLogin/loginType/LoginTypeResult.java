/*
 * Gson fills loginType from the LoginType key; a response without that key leaves it at 0.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the allowed-login service: the login type allowed for the alias.
 */
public class LoginTypeResult {

	@SerializedName("LoginType")
	private int loginType;

	public int getLoginType() {
		return loginType;
	}
}

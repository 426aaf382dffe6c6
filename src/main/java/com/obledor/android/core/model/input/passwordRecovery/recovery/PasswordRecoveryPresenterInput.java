/*
 * Holds a username and a list of AuthCredential entries, with the language id, extended properties
 * and optional header map going to BaseInput.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryPresenterInput extends BaseInput {

	private String username;
	/**
	 * Starts as an empty ArrayList so the no-argument constructor yields a non-null list; the
	 * other constructors and the setter replace it with whatever the caller passes, including
	 * null.
	 */
	private List<AuthCredential> authCredentials = new ArrayList<>();

	/**
	 * Leaves username null and inherited values as the implicit superclass constructor sets them.
	 */
	public PasswordRecoveryPresenterInput() {
	}

	public PasswordRecoveryPresenterInput(Integer langId, List<ExtendedPropertie> extendedProperties, String username,
										  List<AuthCredential> authCredentials) {
		super(langId, extendedProperties);
		this.username = username;
		this.authCredentials = authCredentials;
	}

	public PasswordRecoveryPresenterInput(Integer langId, List<ExtendedPropertie> extendedProperties, HashMap<String,String> header, String username,
										  List<AuthCredential> authCredentials) {
		super(langId, extendedProperties, header);
		this.username = username;
		this.authCredentials = authCredentials;
	}

	public List<AuthCredential> getAuthCredentials() {
		return authCredentials;
	}

	public String getUsername() {
		return username;
	}

	public void setAuthCredentials(List<AuthCredential> authCredentials) {
		this.authCredentials = authCredentials;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Prints username and the list through the list's own toString; inherited fields are omitted.
	 */
	@Override
	public String toString() {
		return "PasswordRecoveryPresenterInput{" +
				"username='" + username + '\'' +
				", authCredentials=" + authCredentials +
				'}';
	}
}

/*
 * A key and value string pair that Gson maps to Key and Value and that Java serialization can
 * store.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecoverIdentityKey implements Serializable{

	private static final long serialVersionUID = -6779457322971575901L;
	@SerializedName("Key")
	private String key;
	@SerializedName("Value")
	private String Value;

	public RecoverIdentityKey(String key, String value) {
		super();
		this.key = key;
		Value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return Value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		Value = value;
	}

	@Override
	public String toString() {
		return "RecoverIdentityKey{" +
				"key='" + key + '\'' +
				", Value='" + Value + '\'' +
				'}';
	}
}

/*
 * Holds a user id and an alias value, read from the JSON keys UserId and AliasValue by Gson, with
 * plain accessors, no checks, and both values possibly null.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationCreator implements Serializable {
	@SerializedName(value = "UserId")
	private String userId;
	@SerializedName(value = "AliasValue")
	private String aliasValue;

	public OperationCreator(String userId, String aliasValue) {
		this.userId = userId;
		this.aliasValue = aliasValue;
	}

	public String getAliasValue() {
		return aliasValue;
	}

	public void setAliasValue(String aliasValue) {
		this.aliasValue = aliasValue;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Quotes both values, so nulls appear as userId='null' and aliasValue='null'.
		return "OperationCreator{" +
				"userId='" + userId + '\'' +
				", aliasValue='" + aliasValue + '\'' +
				'}';
	}
}

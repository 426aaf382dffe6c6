/*
 * Holds one alert subscription: the account and client it belongs to, the alert type id, operator
 * id and value, the channel id and the user branch. All identifiers and the value are strings
 * mapped from JSON keys by Gson, so no numeric conversion or type check happens here.
 * subscriptionAvailable travels with the object but has no JSON key annotation.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscriptions implements Serializable {
	private static final long serialVersionUID = -5326892311581719722L;
	@SerializedName(value = "AccountID")
	private String accountId;
	@SerializedName(value = "ID")
	private String id;
	@SerializedName(value = "ClientID")
	private String clientId;
	@SerializedName(value = "AlertTypeID")
	private String alertTypeId;
	/**
	 * Gson also accepts a JSON number for a String field and stores its text, so 100.5 becomes
	 * "100.5". Any numeric comparison must parse it and handle a failed parse.
	 */
	@SerializedName(value = "Value")
	private String value;
	@SerializedName(value = "OperatorID")
	private String operatorId;
	@SerializedName(value = "ChannelID")
	private String channelId;
	@SerializedName(value = "UserBranch")
	private String userBranch;

	/**
	 * Set through the constructor or the setter. When Gson builds an instance it can bypass this
	 * class's only constructor, and then this field stays null unless a key spelled
	 * subscriptionAvailable is present.
	 */
	private Boolean subscriptionAvailable;

	/**
	 * Takes the values in field order, from accountId first to subscriptionAvailable last. Eight
	 * parameters are adjacent Strings, so swapped arguments still compile.
	 */
	public Subscriptions(String accountId, String id, String clientId, String alertTypeId, String value, String operatorId, String channelId, String userBranch, Boolean subscriptionAvailable) {
		this.accountId = accountId;
		this.id = id;
		this.clientId = clientId;
		this.alertTypeId = alertTypeId;
		this.value = value;
		this.operatorId = operatorId;
		this.channelId = channelId;
		this.userBranch = userBranch;
		this.subscriptionAvailable = subscriptionAvailable;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAlertTypeId() {
		return alertTypeId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getClientId() {
		return clientId;
	}

	public String getId() {
		return id;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public Boolean getSubscriptionAvailable() {
		return subscriptionAvailable;
	}

	public String getUserBranch() {
		return userBranch;
	}

	public String getValue() {
		return value;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAlertTypeId(String alertTypeId) {
		this.alertTypeId = alertTypeId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setSubscriptionAvailable(Boolean subscriptionAvailable) {
		this.subscriptionAvailable = subscriptionAvailable;
	}

	public void setUserBranch(String userBranch) {
		this.userBranch = userBranch;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Subscriptions{" +
				"accountId='" + accountId + '\'' +
				", id='" + id + '\'' +
				", clientId='" + clientId + '\'' +
				", alertTypeId='" + alertTypeId + '\'' +
				", value='" + value + '\'' +
				", operatorId='" + operatorId + '\'' +
				", channelId='" + channelId + '\'' +
				", userBranch='" + userBranch + '\'' +
				", subscriptionAvailable=" + subscriptionAvailable +
				'}';
	}
}

/*
 * Holds one authorizer row, as carried in OperationAuthorizationsDetail's list. Each row has an
 * alias with its type id, a channel, a creation date as raw text, a customer id and name, three
 * flags, a status id with its text, a profile value and a reason. Gson sets the fields directly
 * under the annotated keys. The constructors, getters and setters are for app code and do no
 * checks, and any field may be null.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Network model for one authorizer entry, mapped by SerializedName keys. Only reason is optional in
 * the constructors, and the other fields overlap with OperationAuthorizationDetail.
 */
public class OperationAuthorizer implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java serialization derives one from the class shape.
	 * Adding or renaming members then makes instances serialized earlier unreadable.
	 */
	@SerializedName(value = "AliasTypeId")
	private Integer aliasTypeId;
	@SerializedName(value = "AliasValue")
	private String aliasValue;
	@SerializedName(value = "ChannelId")
	private Integer channelId;
	@SerializedName(value = "CreationDate")
	private String creationDate;
	@SerializedName(value = "CustomerId")
	private String customerId;
	@SerializedName(value = "IsAnAuthorization")
	private Boolean isAnAuthorization;
	@SerializedName(value = "IsAnExecutionSent")
	private Boolean isAnExecutionSent;
	@SerializedName(value = "IsUserAdherent")
	private Boolean isUserAdherent;
	@SerializedName(value = "Name")
	private String name;
	@SerializedName(value = "OperationAuthorizationStatusDescription")
	private String operationAuthorizationStatusDescription;
	/**
	 * Boxed, so a JSON null stays null; compare with equals or unbox only after a null check.
	 */
	@SerializedName(value = "OperationAuthorizationStatusId")
	private Integer operationAuthorizationStatusId;
	@SerializedName(value = "ProfileValue")
	private String profileValue;
	@SerializedName(value = "Reason")
	private String reason;

	/**
	 * Parameters follow the declared field order, which differs from
	 * OperationAuthorizationDetail's constructor. Three adjacent Boolean parameters and
	 * alternating String and Integer ones mean a swapped argument still compiles, so match
	 * arguments by name.
	 */
	public OperationAuthorizer(Integer aliasTypeId, String aliasValue, Integer channelId, String creationDate, String customerId, Boolean isAnAuthorization, Boolean isAnExecutionSent, Boolean isUserAdherent, String name, String operationAuthorizationStatusDescription, Integer operationAuthorizationStatusId, String profileValue) {
		this.aliasTypeId = aliasTypeId;
		this.aliasValue = aliasValue;
		this.channelId = channelId;
		this.creationDate = creationDate;
		this.customerId = customerId;
		this.isAnAuthorization = isAnAuthorization;
		this.isAnExecutionSent = isAnExecutionSent;
		this.isUserAdherent = isUserAdherent;
		this.name = name;
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
		this.profileValue = profileValue;
	}

	/**
	 * Makes the same assignments as the twelve-argument form plus reason. A call with twelve
	 * arguments resolves to the other overload, and passing null here for reason gives an equal
	 * result.
	 */
	public OperationAuthorizer(Integer aliasTypeId, String aliasValue, Integer channelId, String creationDate, String customerId, Boolean isAnAuthorization, Boolean isAnExecutionSent, Boolean isUserAdherent, String name, String operationAuthorizationStatusDescription, Integer operationAuthorizationStatusId, String profileValue, String reason) {
		this.aliasTypeId = aliasTypeId;
		this.aliasValue = aliasValue;
		this.channelId = channelId;
		this.creationDate = creationDate;
		this.customerId = customerId;
		this.isAnAuthorization = isAnAuthorization;
		this.isAnExecutionSent = isAnExecutionSent;
		this.isUserAdherent = isUserAdherent;
		this.name = name;
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
		this.profileValue = profileValue;
		this.reason = reason;
	}

	public Integer getAliasTypeId() {
		return aliasTypeId;
	}

	public void setAliasTypeId(Integer aliasTypeId) {
		this.aliasTypeId = aliasTypeId;
	}

	public String getAliasValue() {
		return aliasValue;
	}

	public void setAliasValue(String aliasValue) {
		this.aliasValue = aliasValue;
	}

	/**
	 * The getter drops the is prefix of its field; JSON mapping follows the field annotation, not
	 * this name.
	 */
	public Boolean getAnAuthorization() {
		return isAnAuthorization;
	}

	public void setAnAuthorization(Boolean anAuthorization) {
		isAnAuthorization = anAuthorization;
	}

	public Boolean getAnExecutionSent() {
		return isAnExecutionSent;
	}

	public void setAnExecutionSent(Boolean anExecutionSent) {
		isAnExecutionSent = anExecutionSent;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperationAuthorizationStatusDescription() {
		return operationAuthorizationStatusDescription;
	}

	public void setOperationAuthorizationStatusDescription(String operationAuthorizationStatusDescription) {
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
	}

	public Integer getOperationAuthorizationStatusId() {
		return operationAuthorizationStatusId;
	}

	public void setOperationAuthorizationStatusId(Integer operationAuthorizationStatusId) {
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
	}

	public String getProfileValue() {
		return profileValue;
	}

	public void setProfileValue(String profileValue) {
		this.profileValue = profileValue;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Boolean getUserAdherent() {
		return isUserAdherent;
	}

	public void setUserAdherent(Boolean userAdherent) {
		isUserAdherent = userAdherent;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields in declared order, quoting the string ones, so a null name
		// shows as name='null' while a null channelId shows as channelId=null.
		return "OperationAuthorizer{" +
				"aliasTypeId=" + aliasTypeId +
				", aliasValue='" + aliasValue + '\'' +
				", channelId=" + channelId +
				", creationDate='" + creationDate + '\'' +
				", customerId='" + customerId + '\'' +
				", isAnAuthorization=" + isAnAuthorization +
				", isAnExecutionSent=" + isAnExecutionSent +
				", isUserAdherent=" + isUserAdherent +
				", name='" + name + '\'' +
				", operationAuthorizationStatusDescription='" + operationAuthorizationStatusDescription + '\'' +
				", operationAuthorizationStatusId=" + operationAuthorizationStatusId +
				", profileValue='" + profileValue + '\'' +
				", reason='" + reason + '\'' +
				'}';
	}
}

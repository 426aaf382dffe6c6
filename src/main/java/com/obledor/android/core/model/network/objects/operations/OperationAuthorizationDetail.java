/*
 * Holds one authorization entry read from JSON. It carries an alias and a master alias with their
 * type ids, a channel id, a profile value, a status id with its text, a creation date kept as a
 * raw string, three flags, an Adherent and a list of ContactCustomer. Gson writes the fields
 * directly by reflection under the annotated keys, so the constructor, getters and setters serve
 * only app code. None of them holds logic or checks, and any field may be null.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.customer.ContactCustomer;

import java.io.Serializable;
import java.util.List;

/**
 * Network model for one authorization detail, mapped by SerializedName so the JSON key (e.g.
 * "AliasValue") and the Java field name can differ. Renaming a field is safe; changing an
 * annotation value breaks the mapping.
 */
public class OperationAuthorizationDetail implements Serializable {
	/**
	 * Keeps Java serialization accepting earlier instances after compatible edits; changing it
	 * makes older serialized forms fail with InvalidClassException. Gson skips static fields by
	 * default, so this never appears in JSON.
	 */
	private static final long serialVersionUID = -3249513032490950659L;
	@SerializedName(value = "AliasValue")
	private String aliasValue;
	@SerializedName(value = "AliasTypeId")
	private Integer aliasTypeId;
	@SerializedName(value = "MasterAliasValue")
	private String masterAliasValue;
	@SerializedName(value = "MasterAliasTypeId")
	private Integer masterAliasTypeId;
	@SerializedName(value = "ChannelId")
	private Integer channelId;
	@SerializedName(value = "ProfileValue")
	private String profileValue;
	@SerializedName(value = "IsAnAuthorization")
	private Boolean isAnAuthorization;
	@SerializedName(value = "IsAnExecutionSent")
	private Boolean isAnExecutionSent;
	@SerializedName(value = "OperationAuthorizationStatusId")
	private Integer operationAuthorizationStatusId;
	@SerializedName(value = "OperationAuthorizationStatusDescription")
	private String operationAuthorizationStatusDescription;
	@SerializedName(value = "CreationDate")
	private String creationDate;
	@SerializedName(value = "IsUserAdherent")
	private Boolean isUserAdherent;
	@SerializedName(value = "AdherentInfo")
	private Adherent adherentInfo;
	@SerializedName(value = "Customers")
	private List<ContactCustomer> customers;


	/**
	 * Arguments are stored as given, and the customers list is kept by reference, not copied.
	 * Several neighbouring parameters share a type, so a swapped argument still compiles. The
	 * order also differs from OperationAuthorizer's constructor, so match arguments by name, not
	 * by position.
	 */
	public OperationAuthorizationDetail(String aliasValue, Integer aliasTypeId, String masterAliasValue, Integer masterAliasTypeId, Integer channelId, String profileValue, Boolean isAnAuthorization, Boolean isAnExecutionSent, Integer operationAuthorizationStatusId, String operationAuthorizationStatusDescription, String creationDate, Boolean isUserAdherent, Adherent adherentInfo, List<ContactCustomer> customers) {
		this.aliasValue = aliasValue;
		this.aliasTypeId = aliasTypeId;
		this.masterAliasValue = masterAliasValue;
		this.masterAliasTypeId = masterAliasTypeId;
		this.channelId = channelId;
		this.profileValue = profileValue;
		this.isAnAuthorization = isAnAuthorization;
		this.isAnExecutionSent = isAnExecutionSent;
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
		this.creationDate = creationDate;
		this.isUserAdherent = isUserAdherent;
		this.adherentInfo = adherentInfo;
		this.customers = customers;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Adherent getAdherentInfo() {
		return adherentInfo;
	}

	public void setAdherentInfo(Adherent adherentInfo) {
		this.adherentInfo = adherentInfo;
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
	 * The getter drops the is prefix of its field; Gson maps by field and annotation, so renaming
	 * this getter does not change the JSON.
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

	/**
	 * Returns the stored list itself, so a caller's changes to it alter this object's state.
	 */
	public List<ContactCustomer> getCustomers() {
		return customers;
	}

	public void setCustomers(List<ContactCustomer> customers) {
		this.customers = customers;
	}

	public Integer getMasterAliasTypeId() {
		return masterAliasTypeId;
	}

	public void setMasterAliasTypeId(Integer masterAliasTypeId) {
		this.masterAliasTypeId = masterAliasTypeId;
	}

	public String getMasterAliasValue() {
		return masterAliasValue;
	}

	public void setMasterAliasValue(String masterAliasValue) {
		this.masterAliasValue = masterAliasValue;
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

	public Boolean getUserAdherent() {
		return isUserAdherent;
	}

	public void setUserAdherent(Boolean userAdherent) {
		isUserAdherent = userAdherent;
	}

	@Override
	public String toString() {
		// Concatenates every field, wrapping the string ones in quotes, so a null alias prints as
		// aliasValue='null'. adherentInfo and customers use their own toString output.
		return "OperationAuthorizationDetail{" +
				"aliasValue='" + aliasValue + '\'' +
				", aliasTypeId=" + aliasTypeId +
				", masterAliasValue='" + masterAliasValue + '\'' +
				", masterAliasTypeId=" + masterAliasTypeId +
				", channelId=" + channelId +
				", profileValue='" + profileValue + '\'' +
				", isAnAuthorization=" + isAnAuthorization +
				", isAnExecutionSent=" + isAnExecutionSent +
				", operationAuthorizationStatusId=" + operationAuthorizationStatusId +
				", operationAuthorizationStatusDescription='" + operationAuthorizationStatusDescription + '\'' +
				", creationDate='" + creationDate + '\'' +
				", isUserAdherent=" + isUserAdherent +
				", adherentInfo=" + adherentInfo +
				", customers=" + customers +
				'}';
	}
}

/*
 * Holds one identity entry, a numeric type, its string value and a key, as a Gson-mapped,
 * serializable value that RecoverData gathers in its item list.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecoverDataItem implements Serializable{

	private static final long serialVersionUID = 98582983726562517L;
	@SerializedName("IdentityType")
	private Integer identityType;
	@SerializedName("IdentityValue")
	private String identityValue;
	@SerializedName("IdentityKey")
    private String identityKey;
    
    public RecoverDataItem(Integer identityType, String identityValue, String identityKey) {
		super();
		this.identityType = identityType;
		this.identityValue = identityValue;
		this.identityKey = identityKey;
	}
    
	public String getIdentityKey() {
		return identityKey;
	}
	public Integer getIdentityType() {
		return identityType;
	}
	public String getIdentityValue() {
		return identityValue;
	}
	public void setIdentityKey(String identityKey) {
		this.identityKey = identityKey;
	}
	public void setIdentityType(Integer identityType) {
		this.identityType = identityType;
	}
	public void setIdentityValue(String identityValue) {
		this.identityValue = identityValue;
	}

	@Override
	public String toString() {
		// Only identityType prints without quotes, so a null type shows as identityType=null while
		// a null string shows as identityValue='null'.
		return "RecoverDataItem{" +
				"identityType=" + identityType +
				", identityValue='" + identityValue + '\'' +
				", identityKey='" + identityKey + '\'' +
				'}';
	}
}

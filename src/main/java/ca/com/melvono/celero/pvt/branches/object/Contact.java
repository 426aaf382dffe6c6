/*
 * Gson-mapped pair of a contact type and a value, both plain strings, with setters to change
 * either one after parsing. It is Serializable so it can travel inside a serialized BranchItem.
 */
package ca.com.melvono.celero.pvt.branches.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One contact line of a branch as sent by the service; the contact type says whether the value
 * is a phone number or an email, and the value always comes in the Phone key.
 */
public class Contact implements Serializable {

	@SerializedName("ContactType")
	private String contactType;

	/**
	 * The key stays Phone whatever the contact type.
	 */
	@SerializedName("Phone")
	private String phone;

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

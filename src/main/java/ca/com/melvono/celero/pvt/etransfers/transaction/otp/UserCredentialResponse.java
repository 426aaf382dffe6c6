package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import json.JsonFieldName;

import java.io.Serializable;

import util.StringUtils2;

/**
 * Credential data returned for the user; JSON keys differ from the field names, as the annotations
 * show.
 */
public class UserCredentialResponse  implements Serializable {

	/**
	 * The field is final and initialised to true, so this getter always returns true.
	 */
	@JsonFieldName("hasEmailTokenActive")
	private final boolean hasEmailCredActive = true;
	public boolean isHasEmailCredActive() {
		return hasEmailCredActive;
	}

	/**
	 * The field is final and initialised to true, so this getter always returns true.
	 */
	@JsonFieldName("hasSmsTokenActive")
	private final boolean hasSmsCredActive = true;
	public boolean isHasSmsCredActive() {
		return hasSmsCredActive;
	}

	@JsonFieldName("memberId")
	private String memberId;
	public String getMemberId() {
		return memberId;
	}

	@JsonFieldName("mailEmail")
	private String mobileEmail;
	public String getMobileEmail() {
		return mobileEmail;
	}

	@JsonFieldName("mainMobilePhone")
	private String mobilePhone;
	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * The result depends on StringUtils2.isNotEmpty, which decides how null and "" are treated.
	 */
	public boolean isMobileEmailNotEmpty(){
		return StringUtils2.isNotEmpty(mobileEmail);
	}

	public boolean isMobilePhoneNotEmpty(){
		return StringUtils2.isNotEmpty(mobilePhone);
	}

}
